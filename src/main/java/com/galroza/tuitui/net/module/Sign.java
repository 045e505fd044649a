/*
 * Immutable value object: all five fields are final and set once by the constructor, which takes
 * them in the order level, count, price, monthCount, yearCount. Price stays a string, and the
 * three counts are ints.
 */
package com.galroza.tuitui.net.module;

/** A sign-up tier: level, tasks per day, price, tasks per month and per year. */
public class Sign {
    private final String level;
    private final int count;
    private final String price;
    private final int monthCount;
    private final int yearCount;

    public Sign(String level, int count, String price, int monthCount, int yearCount) {
        this.level = level;
        this.count = count;
        this.price = price;
        this.monthCount = monthCount;
        this.yearCount = yearCount;
    }
    public String getLevel() { return level; }
    public int getCount() { return count; }
    public String getPrice() { return price; }
    public int getMonthCount() { return monthCount; }
    public int getYearCount() { return yearCount; }
}
