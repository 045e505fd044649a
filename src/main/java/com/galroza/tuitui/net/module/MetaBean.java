/*
 * Pagination block shared by the list responses; total_pages and total are ints, so both read 0
 * when the response does not set them.
 */
package com.galroza.tuitui.net.module;

public class MetaBean {
    public PaginationBean pagination;
    public PaginationBean getPagination() { return pagination; }
    public static class PaginationBean {
        public int total_pages, total;
        public int getTotal_pages() { return total_pages; }
        public int getTotal() { return total; }
    }
}
