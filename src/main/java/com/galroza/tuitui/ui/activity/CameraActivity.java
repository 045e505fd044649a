/*
 * Launches the system camera to take a photo into a file prepared beforehand, then reports the
 * outcome back to whoever called start. start checks the storage and camera permissions, creates
 * an empty JPEG file and opens this activity with that file as an extra. initData hands the file
 * to the camera app as the output target. onActivityResult either makes the photo visible to the
 * media scanner or deletes the unused file, and then passes the camera's result code back. The
 * caller's OnCameraListener receives the file on RESULT_OK and onCancel for any other code.
 */
package com.galroza.tuitui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.hjq.base.BaseActivity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.DebugLog;
import com.galroza.tuitui.aop.Permissions;
import com.galroza.tuitui.aop.PermissionsAspect;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.other.AppConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *    desc   : 拍照界面
 */
public final class CameraActivity extends MyActivity {

    /**
     * Callback for the caller of start; at most one of its methods runs for each launch, and
     * neither runs when the listener is null.
     */
    public interface OnCameraListener {

        /**
         * 拍照成功
         */
        void onPhotoTaken(File file);

        /**
         * 选择取消
         */
        void onCancel();
    }

    /**
     * Request code that matches the camera's reply in onActivityResult to the launch in initData.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1024;
    private static final String INTENT_KEY_IN_FILE = "file";
    private File imageFile;

    @Override
    protected int getLayoutId() {
        // No layout resource is supplied; the activity only relays between its caller and the
        // camera app.
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Any one of the three permissions missing, or no installed app able to handle the capture
        // intent, ends the activity with a toast before the camera is launched.
        if (!XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
            || intent.resolveActivity(getPackageManager()) == null) {
            //没有拍照的Activity或没有权限
            toast(R.string.photo_launch_fail);
            finish();
            return;
        }
        imageFile = (File) getSerializable(INTENT_KEY_IN_FILE);
        // The file comes from start and is null when createImageFile failed; a missing file is
        // reported and the activity finishes instead of launching the camera.
        if (imageFile == null || !imageFile.exists()) {
            toast(R.string.photo_picture_error);
            finish();
            return;
        }

        Uri fileUri;

        // From API 24 (N) the file is shared through a content URI from the app's FileProvider,
        // whose authority is the package name plus ".provider"; older versions pass a plain file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(CameraActivity.this, AppConfig.getPackageName() + ".provider", imageFile);
        }
        else {
            fileUri = Uri.fromFile(imageFile);
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // On success the new photo is handed to the media scanner so that gallery
                        // apps can list it.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[] {
                            imageFile.getPath()}, null, null);
                        break;
                    case Activity.RESULT_CANCELED:
                        // On cancel the empty file that createImageFile made beforehand is
                        // removed; other result codes leave the file in place.
                        imageFile.delete();
                        break;
                    default:
                }
                // The camera's result code is passed on unchanged, and the lambda registered in
                // start reads it.
                setResult(resultCode);
                finish();
                break;
            default:
        }
    }

    /**
     * 创建一个图片临时文件
     */
    private static File createImageFile() {
        File directory;


        // Photos go to DCIM/Camera when that folder exists or can be created, and otherwise to the
        // root of external storage.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        if (mediaStorageDir.exists() && mediaStorageDir.isDirectory() || mediaStorageDir.mkdirs()) {
            directory = mediaStorageDir;
        } else {
            directory = Environment.getExternalStorageDirectory();
        }
        try {
            // The name pattern uses "kk", which gives hours 1 to 24, so the hour after midnight is
            // written as 24 rather than 00. Files made within the same second get the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_kkmmss", Locale.getDefault()).format(new Date());
            File imageFile = new File(directory, "IMG_" + timeStamp + ".jpg");
            imageFile.createNewFile();
            return imageFile;
        }catch (IOException e) {
            e.printStackTrace();
            // A failure to create the file returns null, and initData then shows the picture
            // error.
            return null;
        }

    }

    @DebugLog
    @Permissions({
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.CAMERA
    })
    public static void start(BaseActivity activity, OnCameraListener listener) {
        // Hand-woven @Permissions: until every named permission is granted, the aspect asks for
        // them and comes back here through the around-call closure.
        Permissions permissions;
        try {
            // The required permissions are read from this method's own @Permissions annotation, so
            // that annotation is the only list to edit.
            permissions = CameraActivity.class.getMethod("start", BaseActivity.class, OnCameraListener.class).getAnnotation(Permissions.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        if (!XXPermissions.isHasPermission(activity, permissions.value())) {
            // The call's arguments go to the aspect so that it can ask for the permissions and run
            // start again through the closure; this call returns without opening the camera.
            PermissionsAspect.aspectOf().aroundJoinPoint(new CameraAspectCall(new Object[]{activity, listener, null}), activity, permissions);
            return;
        }
        File imageFile = createImageFile();
        Intent intent = new Intent(activity,CameraActivity.class);
        intent.putExtra(INTENT_KEY_IN_FILE, imageFile);
        // imageFile is captured here, so the listener receives the same file that the camera wrote
        // into.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                listener.onPhotoTaken(imageFile);
            } else {
                listener.onCancel();
            }
        });
    }

}
