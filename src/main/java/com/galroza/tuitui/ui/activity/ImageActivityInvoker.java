package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;


// AspectJ around-closure that forwards the woven call to ImageActivity
public class ImageActivityInvoker extends AroundClosure {
    public ImageActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 2 of state must match start's parameters in order. Slot 2 goes
        // through Conversions.intValue.
        ImageActivity.start((Context)state[0], (ArrayList)state[1], Conversions.intValue(state[2]));
        return null;
    }
}
