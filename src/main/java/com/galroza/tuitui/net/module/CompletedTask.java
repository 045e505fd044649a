/*
 * Holds one page of completed-task entries, with meta carrying pagination. Each entry keeps the
 * task's cover, title, creation time, income and level as text, and the getters return the public
 * fields unchanged.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class CompletedTask {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public String task_cover, task_title, created_at, income, level;
        public String getTask_cover() { return task_cover; }
        public String getTask_title() { return task_title; }
        public String getCreated_at() { return created_at; }
        public String getIncome() { return income; }
        public String getLevel() { return level; }
    }
}
