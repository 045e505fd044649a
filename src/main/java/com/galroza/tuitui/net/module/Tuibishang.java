/*
 * Holds one page of Tuibishang entries with meta pagination. Each entry keeps avatar, name,
 * union_id, buy and sold prices, wx_account and bound_qq, all as strings, so the prices need
 * parsing before any arithmetic.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Tuibishang {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public String avatar, name, union_id, buy_price, sold_price, wx_account, bound_qq;
        public String getAvatar() { return avatar; }
        public String getName() { return name; }
        public String getUnion_id() { return union_id; }
        public String getBuy_price() { return buy_price; }
        public String getSold_price() { return sold_price; }
        public String getWx_account() { return wx_account; }
        public String getBound_qq() { return bound_qq; }
    }
}
