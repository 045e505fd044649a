/*
 * Gives QQ case 1, WECHAT case 2 and every other Platform constant 0.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.umeng.Platform;

// Ordinal lookup table for switch statements over Platform
class PlatformSwitchMap {

    static final int[] CASE_BY_ORDINAL = new int[Platform.values().length];

    static {
        // If a constant is missing at runtime, its entry stays 0 instead of failing class
        // initialization.
        try {
            CASE_BY_ORDINAL[Platform.QQ.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[Platform.WECHAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
