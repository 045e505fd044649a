package com.galroza.tuitui.ui.activity;

import android.content.Context;

import d.a.b.a.a_2;
import d.a.b.a.e;

import java.util.ArrayList;

import org.aspectj.lang.c_2;

// AspectJ around-closure that forwards the woven call to ImageActivity
public class ImageActivityInvoker extends a_2 {
    public ImageActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        // Slots 0 to 3 of state must match startActivity's parameters in order. Slot 2 goes
        // through e.f.
        ImageActivity.startActivity((Context)state[0], (ArrayList)state[1], e.f(state[2]), (c_2)state[3]);
        return null;
    }
}
