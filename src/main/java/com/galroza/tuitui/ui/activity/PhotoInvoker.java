package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PhotoInvoker extends AroundClosure {
    public PhotoInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slots must be BaseActivity, a value for Conversions.intValue, a PhotoSelectListener and
        // JoinPoint, in that order; args is not used.
        PhotoActivity.start((BaseActivity) this.state[0], Conversions.intValue(this.state[1]), (PhotoActivity.PhotoSelectListener) this.state[2]);
        return null;
    }
}
