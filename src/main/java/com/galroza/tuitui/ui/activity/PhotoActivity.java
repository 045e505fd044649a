/*
 * Lets the user pick up to a given number of gallery images, or add one from the camera, and
 * returns their paths. start() launches it with the max as an extra and turns the result into
 * onSelected or onCancel. initData asks for storage read permission, then loads image paths on a
 * worker thread and posts them to the adapter. mSelected is shared with the adapter; toggle adds
 * or removes a path and finishes the screen once the count reaches mMax.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter;
import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.hjq.base.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择图片（相册图片或拍照，选够张数或点完成后交回路径）
 */
public final class PhotoActivity extends MyActivity {

    /**
     * Result callback. When a listener is given, exactly one of its two methods runs per launch.
     */
    public interface PhotoSelectListener {

        void onSelected(List<String> data);

        void onCancel();
    }

    public interface OnPhotoSelectListener extends PhotoSelectListener {
    }

    private static final String INTENT_KEY_IN_MAX = "amount";
    private static final String INTENT_KEY_OUT_LIST = "picture";

    @BindView(R.id.rv_photo_list)
    RecyclerView mRecyclerView;

    /**
     * The same list instance the adapter is built with, so the grid shows changes after
     * notifyDataSetChanged. It holds paths in the order they were tapped.
     */
    private final List<String> mSelected = new ArrayList<>();
    private PhotoAdapter mAdapter;
    /**
     * Read from the intent. With max 1 the first tap returns at once; with max 3 the third
     * distinct selection does.
     */
    private int mMax;

    public static void start(BaseActivity activity, PhotoSelectListener listener) {
        start(activity, 1, listener);
    }

    public static void start(BaseActivity activity, int max, PhotoSelectListener listener) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX, max);
        // RESULT_OK with data is the only success path. Back press, or done() with nothing
        // selected, leaves the default cancelled result and gives onCancel.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                // done() always sets this extra when it sets RESULT_OK.
                listener.onSelected(data.getStringArrayListExtra(INTENT_KEY_OUT_LIST));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        mMax = getInt(INTENT_KEY_IN_MAX);
        mAdapter = new PhotoAdapter(this, mSelected);
        // A tap toggles the item's path, so tapping a chosen image again unselects it.
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> toggle(mAdapter.getItem(position)));
        mRecyclerView.setAdapter(mAdapter);
        setOnClickListener(R.id.tv_photo_camera, R.id.tv_photo_done);
    }

    @Override
    protected void initData() {
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                // Runs even when only part of the permissions was granted. The media query runs
                // off the UI thread.
                new Thread(PhotoActivity.this::loadImages).start();
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                toast(R.string.photo_picture_error);
            }
        });
    }

    private void loadImages() {
        List<String> images = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // query may return null, in which case the list stays empty. Try-with-resources skips
            // close for a null resource.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only projected column, and rows arrive newest first by
                // DATE_MODIFIED.
                images.add(cursor.getString(0));
            }
        }
        // Hands the list to the adapter on the UI thread, since it was built on the worker thread.
        post(() -> mAdapter.setData(images));
    }

    void handleCapturedPhoto(File file) {
        // Inserts the new photo at the top of the adapter's own list before toggling. toggle then
        // selects it and either refreshes the grid or, at the limit, finishes.
        mAdapter.getData().add(0, file.getPath());
        toggle(file.getPath());
    }

    private void toggle(String path) {
        // remove returns true when the path was already chosen, so a second tap unselects it;
        // otherwise the path is added. Duplicates never enter mSelected.
        if (!mSelected.remove(path)) {
            mSelected.add(path);
        }
        // Checked after every change. For example, with mMax 2 the first tap gives size 1 and
        // refreshes the grid, and the second gives size 2 and calls done.
        if (mSelected.size() >= mMax) {
            done();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void done() {
        // With nothing selected no result is set, so the caller sees a cancel.
        if (!mSelected.isEmpty()) {
            // A new ArrayList copies the paths, so later changes to mSelected do not reach the
            // result.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_LIST, new ArrayList<>(mSelected)));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Any other click registered in initView, which is tv_photo_done, ends the selection.
        if (v.getId() == R.id.tv_photo_camera) {
            CameraActivity.start(this, new PhotoCaptureListener(this));
        } else {
            done();
        }
    }
}
