package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * The parameter is ignored; slots 0 to 2 of the inherited array must hold activity, listener and
 * join point, in that order.
 */
public class CameraActivityInvoker extends AroundClosure {
    public CameraActivityInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        CameraActivity.logStart((BaseActivity) objArr[0], (CameraActivity.OnCameraListener) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
