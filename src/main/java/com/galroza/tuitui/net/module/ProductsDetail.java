/*
 * Holds a single product's detail under data, with no meta block because it is not a page. An
 * entry adds sale price, sku, status, description, a list of image strings and key/value attribute
 * pairs to the fields a listing also has, and every getter returns its field unchanged.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class ProductsDetail {
    public DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        public long id;
        public int copies_count, sold_count;
        public String gold_price, title, sale_price, sku, status, description;
        /**
         * Both lists stay null when the response omits them, so check before iterating.
         */
        public List<String> images;
        public List<AttrsBean> attrs;
        public long getId() { return id; }
        public int getCopies_count() { return copies_count; }
        public int getSold_count() { return sold_count; }
        public String getGold_price() { return gold_price; }
        public String getTitle() { return title; }
        public String getSale_price() { return sale_price; }
        public String getSku() { return sku; }
        public String getStatus() { return status; }
        public String getDescription() { return description; }
        public List<String> getImages() { return images; }
        public List<AttrsBean> getAttrs() { return attrs; }
        public static class AttrsBean {
            public String key, value;
            public String getKey() { return key; }
            public String getValue() { return value; }
        }
    }
}
