/*
 * Helpers for screen tests that open the PhotoActivity picker and need its answer. Both helpers
 * take the picker intent the screen started, run PhotoActivity on it and produce an 8 by 8 PNG.
 * They then hand the picker's result code and intent back to the screen through answer(). pick()
 * feeds a cached file straight into handleCapturedPhoto. takePhoto() walks the camera path in
 * order: a registered camera app, storage roots, the permission request, CameraActivity, and the
 * capture result.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Answers the picker a screen opened with a small image file, picked or taken by the camera. */
abstract class PickerHelper extends ScreenTestBase {

    /**
     * Writes the PNG into the cache dir under the given name; a second call with the same name
     * overwrites the file.
     */
    static void pick(Activity screen, String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, picker).setup().get();
        // answer() then forwards whatever result handleCapturedPhoto leaves on the picker
        // activity.
        photo.handleCapturedPhoto(file);
        answer(screen, picker, photo);
    }

    /** The picker's camera button: the permissions it asks for are granted, and a camera app writes the photo. */
    static void takePhoto(Activity screen) throws Exception {
        // An activity with an ACTION_IMAGE_CAPTURE filter in the default category makes the
        // capture intent resolvable in the shadow package manager.
        ComponentName cameraApp = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(cameraApp, capturing);
        // FileProvider keeps its roots for the JVM, while Robolectric gives each test new folders and
        // keeps DCIM apart from the storage root: one fixed root, with DCIM below it as on a phone.
        Path storage = Paths.get(System.getProperty("java.io.tmpdir"), "camera-test-storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, picker).setup().get();
        shadowOf(photo).clearNextStartedActivities(); // the picker's own request to read the album, left unanswered
        photo.findViewById(R.id.tv_photo_camera).performClick();
        // Idling the main looper runs the click's posted work, which starts the permission
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The permission request is started as an activity whose intent lists the names; exactly
        // these three, in this order, are expected.
        assertArrayEquals(asked, shadowOf(photo).getNextStartedActivity().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(photo.getApplication()).grantPermissions(asked);
        List<Fragment> fragments = photo.getFragmentManager().getFragments();
        // The last framework fragment gets the result: request code 1 and three zeros,
        // PERMISSION_GRANTED, one for each permission.
        fragments.get(fragments.size() - 1).onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});

        // With permissions granted, the picker starts CameraActivity, which in turn starts the
        // capture intent carrying EXTRA_OUTPUT.
        Intent cameraScreen = shadowOf(photo).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraScreen).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        // The image is written to the uri in EXTRA_OUTPUT, as a camera app would write it.
        try (OutputStream out = camera.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Results pass back in two hops: the capture result goes to CameraActivity, and
        // CameraActivity's result code then goes to the picker.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(photo).receiveResult(cameraScreen, shadowOf(camera).getResultCode(), null);
        answer(screen, picker, photo);
    }

    /**
     * Delivers the picker's result code and intent to the screen as the result of the picker
     * intent it started.
     */
    private static void answer(Activity screen, Intent picker, PhotoActivity photo) {
        ShadowActivity result = shadowOf(photo);
        shadowOf(screen).receiveResult(picker, result.getResultCode(), result.getResultIntent());
    }
}
