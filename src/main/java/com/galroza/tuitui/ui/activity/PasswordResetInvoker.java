package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;


// AspectJ around-closure that forwards the woven call to PasswordResetActivity
public class PasswordResetInvoker extends AroundClosure {
    public PasswordResetInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 3 of state hold start's parameters in order: a Context, two Strings,
        // then the join point.
        PasswordResetActivity.start((Context)state[0], (String)state[1], (String)state[2]);
        return null;
    }
}
