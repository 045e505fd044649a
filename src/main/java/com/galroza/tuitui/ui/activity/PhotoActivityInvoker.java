package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;


/**
 * The parameter is ignored; slots 0 to 3 of the inherited array feed start, with slot 1
 * passed through Conversions.intValue.
 */
public class PhotoActivityInvoker extends AroundClosure {
    public PhotoActivityInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoActivity.start((BaseActivity) state[0], Conversions.intValue(state[1]), (PhotoActivity.PhotoSelectListener) state[2]);
        return null;
    }
}
