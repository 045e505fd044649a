/*
 * The presenter's banners() returns nothing, so its results reach the View either as a Bean list
 * or as an error message.
 */
package com.galroza.tuitui.net.module;

import java.util.List;

public interface MainContract {
    interface View {
        void setErrorMessage(String message);

        void getListBean(List<Bean> list);
    }

    interface presenter {
        void banners();
    }
}
