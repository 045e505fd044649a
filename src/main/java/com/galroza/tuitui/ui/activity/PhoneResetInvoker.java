package com.galroza.tuitui.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * The parameter is ignored; slots 0 to 2 of the inherited array must be context, string and join
 * point.
 */
public class PhoneResetInvoker extends AroundClosure {
    public PhoneResetInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        PhoneResetActivity.openActivity((Context) objArr[0], (String) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
