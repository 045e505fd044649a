package com.galroza.tuitui.ui.activity;

import android.content.Context;

import d.a.b.a.a_2;

import org.aspectj.lang.c_2;

// AspectJ around-closure that forwards the woven call to PasswordResetActivity
public class PasswordResetInvoker extends a_2 {
    public PasswordResetInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        // Slots 0 to 3 of state must match openActivity's parameters in order: a Context, two
        // Strings, then a c_2.
        PasswordResetActivity.openActivity((Context)state[0], (String)state[1], (String)state[2], (c_2)state[3]);
        return null;
    }
}
