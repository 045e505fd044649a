/*
 * Holds one page of orders. Each entry has a numeric order_id, a user string and a nested product
 * with cover, title, status and three int counts. meta carries the pagination, and the getters
 * return the public fields unchanged.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Order {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        /**
         * A long, so ids beyond the int range still fit.
         */
        public long order_id;
        public String user;
        public ProductBean product;
        public long getOrder_id() { return order_id; }
        public String getUser() { return user; }
        public ProductBean getProduct() { return product; }
        public static class ProductBean {
            public String cover, title, status;
            /**
             * Ints, so a count the response leaves out reads 0.
             */
            public int copies_count, sold_count, buy_count;
            public String getCover() { return cover; }
            public String getTitle() { return title; }
            public String getStatus() { return status; }
            public int getCopies_count() { return copies_count; }
            public int getSold_count() { return sold_count; }
            public int getBuy_count() { return buy_count; }
        }
    }
}
