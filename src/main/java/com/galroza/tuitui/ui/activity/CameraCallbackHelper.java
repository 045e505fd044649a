/*
 * Holds a static hook that takes a camera listener and whose body has no effect.
 */
package com.galroza.tuitui.ui.activity;

public final class CameraCallbackHelper {
    public static void handleCallback(CameraActivity.OnCameraListener listener){
        // Do nothing
    }

}
