/*
 * Holds one page of withdrawal records with meta pagination. Each record keeps amount, apply_at,
 * handing_fee, actually, status and remark as strings, and nothing here computes actually from
 * amount and handing_fee.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Withdraw {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public String amount, apply_at, handing_fee, actually, status, remark;
        public String getAmount() { return amount; }
        public String getApply_at() { return apply_at; }
        public String getHanding_fee() { return handing_fee; }
        public String getActually() { return actually; }
        public String getStatus() { return status; }
        public String getRemark() { return remark; }
    }
}
