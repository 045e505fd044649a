/*
 * Holds one page of receiver addresses parsed from a JSON response: data carries the entries and
 * meta the pagination. Field names match the JSON keys, and each getter returns its public field
 * as is, with no copy or default.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public class Address {
    public List<DataBean> data;
    public MetaBean meta;
    public List<DataBean> getData() { return data; }
    public MetaBean getMeta() { return meta; }
    public static class DataBean {
        public String id, receiver_name, receiver_mobile, province, city, district, detail, type;
        /**
         * A primitive, so it reads false unless the parser sets it.
         */
        public boolean is_default;
        public String getId() { return id; }
        public String getReceiver_name() { return receiver_name; }
        public String getReceiver_mobile() { return receiver_mobile; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getDetail() { return detail; }
        public String getType() { return type; }
        public boolean isIs_default() { return is_default; }
    }
}
