/*
 * Holds a list of past transfer counterparts with no pagination. Each has avatar, name, phone,
 * union_id and is_verified, and is_verified is kept as a string rather than a boolean.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class TransferHistory {
    public List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        public String avatar, name, is_verified, phone, union_id;
        public String getAvatar() { return avatar; }
        public String getName() { return name; }
        public String getIs_verified() { return is_verified; }
        public String getPhone() { return phone; }
        public String getUnion_id() { return union_id; }
    }
}
