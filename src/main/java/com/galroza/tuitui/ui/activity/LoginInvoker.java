/*
 * Calls LoginActivity.start with its stored state: slot 0 must be a Context, and slots 1 and 2
 * must be Strings. run ignores its args and returns null.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class LoginInvoker extends AroundClosure {
    public LoginInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LoginActivity.start((Context) this.state[0], (String) this.state[1], (String) this.state[2]);
        return null;
    }
}
