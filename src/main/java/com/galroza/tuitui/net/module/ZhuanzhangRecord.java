/*
 * Holds one page of ZhuanzhangRecord entries with meta pagination. Each entry has a long id, a
 * has_detail flag, and text for type, amount, overage and remark.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class ZhuanzhangRecord {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public long id;
        public boolean has_detail;
        /**
         * create_at and created_at are separate keys; each getter reads only its own field, so one
         * may be null while the other is set.
         */
        public String type, amount, create_at, created_at, overage, remark;
        public long getId() { return id; }
        public boolean isHas_detail() { return has_detail; }
        public String getType() { return type; }
        public String getAmount() { return amount; }
        public String getCreate_at() { return create_at; }
        public String getCreated_at() { return created_at; }
        public String getOverage() { return overage; }
        public String getRemark() { return remark; }
    }
}
