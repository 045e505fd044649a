package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// AspectJ around-closure that forwards the woven call to PasswordResetActivity
public class PasswordResetInvoker extends AroundClosure {
    public PasswordResetInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 3 of state must match openActivity's parameters in order: a Context, two
        // Strings, then a JoinPoint.
        PasswordResetActivity.openActivity((Context)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
