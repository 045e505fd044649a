/*
 * Forwards camera results to PhotoActivity: a taken photo file goes to handleCapturedPhoto, and a
 * cancel goes to CameraCallbackHelper.handleCallback with this listener.
 */
package com.galroza.tuitui.ui.activity;

import java.io.File;

public final class PhotoCaptureListener implements CameraActivity.OnCameraListener {
    private final PhotoActivity activity;

    public PhotoCaptureListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPhotoTaken(File file) {
        activity.handleCapturedPhoto(file);
    }

    @Override
    public void onCancel() {
        CameraCallbackHelper.handleCallback(this);
    }
}
