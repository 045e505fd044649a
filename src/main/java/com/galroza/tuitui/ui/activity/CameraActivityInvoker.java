/*
 * AspectJ closure that calls CameraActivity.start from its captured state, using slot 0 as the
 * BaseActivity and slot 1 as the listener; run's argument is unused.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;


public class CameraActivityInvoker extends AroundClosure {
    public CameraActivityInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CameraActivity.start((BaseActivity) state[0], (CameraActivity.OnCameraListener) state[1]);
        return null;
    }
}
