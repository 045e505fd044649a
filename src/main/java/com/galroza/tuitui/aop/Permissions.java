package com.galroza.tuitui.aop;

public @interface Permissions {
    String[] value();
}
