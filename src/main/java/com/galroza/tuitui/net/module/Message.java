/*
 * Holds one message with id, title, body and creation time as text; unread is the only field with
 * a setter, so it can change after parsing.
 */
package com.galroza.tuitui.net.module;

public class Message {
    public String id, title, body, created_at;
    public boolean unread;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getBody() { return body; }
    public String getCreated_at() { return created_at; }
    public boolean isUnread() { return unread; }
    public void setUnread(boolean unread) { this.unread = unread; }
}
