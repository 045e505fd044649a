package com.galroza.tuitui.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galroza.tuitui.ScreenTestBase;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Answers the picker a screen opened with a small image file, the way PhotoActivity's camera path does. */
abstract class PickerHelper extends ScreenTestBase {

    static void pick(Activity screen, String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, picker).setup().get();
        photo.handleCapturedPhoto(file);
        ShadowActivity result = shadowOf(photo);
        shadowOf(screen).receiveResult(picker, result.getResultCode(), result.getResultIntent());
    }
}
