/*
 * Holds one page of product listings with meta pagination. Each entry has a numeric id, text
 * fields for product, user, cover, title, gold price and rate, and int copy and sold counts.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Products {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public long id;
        /**
         * Prices and rate stay strings, so any arithmetic needs parsing first.
         */
        public String product, user, cover, title, gold_price, rate;
        public int copies_count, sold_count;
        public long getId() { return id; }
        public String getProduct() { return product; }
        public String getUser() { return user; }
        public String getCover() { return cover; }
        public String getTitle() { return title; }
        public String getGold_price() { return gold_price; }
        public String getRate() { return rate; }
        public int getCopies_count() { return copies_count; }
        public int getSold_count() { return sold_count; }
    }
}
