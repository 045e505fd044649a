/*
 * Holds one page of questions, each just an int id and a title, with meta carrying the pagination.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Question {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public int id;
        public String title;
        public int getId() { return id; }
        public String getTitle() { return title; }
    }
}
