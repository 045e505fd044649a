/*
 * AspectJ around-closure that, when run, calls BrowserActivity.start with the state captured at
 * construction: state[0] as a Context and state[1] as a String. The args passed to run are ignored
 * and it returns null.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class BrowserActivityJoinPoint extends AroundClosure {

    public BrowserActivityJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowserActivity.start((Context) state[0],(String) state[1]);
        return null;
    }
}
