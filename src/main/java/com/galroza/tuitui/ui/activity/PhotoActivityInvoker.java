package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseActivity;

import d.a.b.a.a_2;
import d.a.b.a.e;

import org.aspectj.lang.JoinPoint;

/**
 * The parameter is ignored; slots 0 to 3 of the inherited array feed openPicker, with slot 1
 * passed through e.f.
 */
public class PhotoActivityInvoker extends a_2 {
    public PhotoActivityInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        Object[] objArr = this.a;
        PhotoActivity.openPicker((BaseActivity) objArr[0], e.f(objArr[1]), (PhotoActivity.PhotoSelectListener) objArr[2], (JoinPoint) objArr[3]);
        return null;
    }
}
