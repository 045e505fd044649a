/*
 * Holds one page of amount-and-date entries, each kept as text, with meta carrying the pagination
 * that the list responses share.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class BaozhengjinDes {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public String amount, date;
        public String getAmount() { return amount; }
        public String getDate() { return date; }
    }
}
