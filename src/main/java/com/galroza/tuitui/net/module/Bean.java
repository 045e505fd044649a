/*
 * Plain holder for one list item with id, cover, image, link, third_part and title strings;
 * MainContract.View receives a list of these.
 */
package com.galroza.tuitui.net.module;

public class Bean {
    public String id, cover, image, link, third_part, title;
    public String getId() { return id; }
    public String getCover() { return cover; }
    public String getImage() { return image; }
    public String getLink() { return link; }
    public String getThird_part() { return third_part; }
    public String getTitle() { return title; }
}
