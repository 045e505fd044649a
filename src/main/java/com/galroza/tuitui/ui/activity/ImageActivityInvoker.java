package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;

// AspectJ around-closure that forwards the woven call to ImageActivity
public class ImageActivityInvoker extends AroundClosure {
    public ImageActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 3 of state must match startActivity's parameters in order. Slot 2 goes
        // through Conversions.intValue.
        ImageActivity.startActivity((Context)state[0], (ArrayList)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
