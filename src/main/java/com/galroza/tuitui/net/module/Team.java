/*
 * Holds one page of team members with meta pagination. Each member keeps avatar, name, wx_account
 * and level as text, and child_count as an int that reads 0 when unset.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Team {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public String avatar, name, wx_account, level;
        public int child_count;
        public String getAvatar() { return avatar; }
        public String getName() { return name; }
        public String getWx_account() { return wx_account; }
        public String getLevel() { return level; }
        public int getChild_count() { return child_count; }
    }
}
