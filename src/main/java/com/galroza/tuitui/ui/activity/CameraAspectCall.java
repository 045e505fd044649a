/*
 * AspectJ around-closure that calls CameraActivity.start with the state captured at construction,
 * casting state[0] to BaseActivity and state[1] to OnCameraListener. The args passed to run are
 * ignored and it returns null.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;

public class CameraAspectCall extends AroundClosure {

    public CameraAspectCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CameraActivity.start((BaseActivity) state[0],(CameraActivity.OnCameraListener) state[1]);
        return null;
    }

}
