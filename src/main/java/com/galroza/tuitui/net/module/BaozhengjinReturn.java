/*
 * Plain holder for one record's amount, creation time and status, all as strings.
 */
package com.galroza.tuitui.net.module;

public class BaozhengjinReturn {
    public String amount, created_at, status;
    public String getAmount() { return amount; }
    public String getCreated_at() { return created_at; }
    public String getStatus() { return status; }
}
