/*
 * Holds a ranking list with no pagination block. Each entry has an int ranking, a count kept as
 * text, and a nested user with name, avatar and union_id.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Rank {
    public List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        public int ranking;
        public String count;
        public UserBean user;
        public int getRanking() { return ranking; }
        public String getCount() { return count; }
        public UserBean getUser() { return user; }
        public static class UserBean {
            public String name, avatar, union_id;
            public String getName() { return name; }
            public String getAvatar() { return avatar; }
            public String getUnion_id() { return union_id; }
        }
    }
}
