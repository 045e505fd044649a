/*
 * One shared instance holds the time and view id of the last accepted click. Other code reads and
 * writes them only through the static accessors, which take the instance as a parameter.
 */
package com.galroza.tuitui.aop;

/** State of the click debounce that the hand-woven onClick code reads and writes. */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * These fields have no synchronization; clicks arrive on the UI thread.
     */
    private long mLastClickTime;
    private int mLastClickId;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static long getLastClickTime(SingleClickAspect aspect) {
        return aspect.mLastClickTime;
    }

    public static void setLastClickTime(SingleClickAspect aspect, long time) {
        aspect.mLastClickTime = time;
    }

    public static int getLastClickId(SingleClickAspect aspect) {
        return aspect.mLastClickId;
    }

    public static void setLastClickId(SingleClickAspect aspect, int id) {
        aspect.mLastClickId = id;
    }
}
