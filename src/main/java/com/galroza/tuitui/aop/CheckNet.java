/*
 * Marker annotation with no members. With the default class retention it cannot be seen through
 * reflection at run time.
 */
package com.galroza.tuitui.aop;

public @interface CheckNet {
}
