/*
 * Lets the user pick one of three avatar frames and saves the choice to the user-info endpoint.
 * initData loads three preview images and reads the name extra. Tapping a row checks its box and
 * unchecks the other two. Save sends the number of the first checked box, plus the name when
 * present, through HttpClient.put, and SelectPhotoCallback handles the reply.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

public class SelectPhotoActivity extends MyActivity {
    /**
     * Null when the launch intent has no name extra, in which case the request leaves out the name
     * key.
     */
    private String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;

    @Override
    protected void initData() {
        // Previews are loaded in reverse mipmap order: iv1 shows ic3 and iv3 shows ic1.
        Glide.with(this).load(R.mipmap.ic3).into(iv1);
        Glide.with(this).load(R.mipmap.ic2).into(iv2);
        Glide.with(this).load(R.mipmap.ic1).into(iv3);

        userName = getIntent().getStringExtra("name");
    }


    @Override
    protected void initView() {
        setOnClickListener(R.id.btn_save, R.id.rl1, R.id.rl2, R.id.rl3);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Boxes are tested from first to last, so the lowest checked number is sent. With
                // none checked, save sends no request.
                if (cb1.isChecked()) {
                    uploadAvatarFrame("1");
                } else if (cb2.isChecked()) {
                    uploadAvatarFrame("2");
                } else if (cb3.isChecked()) {
                    uploadAvatarFrame("3");
                }

                break;
            // Each row case checks its own box and clears the other two, keeping the rows
            // exclusive.
            case R.id.rl1:
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
                break;
            case R.id.rl2:
                cb2.setChecked(true);
                cb1.setChecked(false);
                cb3.setChecked(false);
                break;
            case R.id.rl3:
                cb3.setChecked(true);
                cb1.setChecked(false);
                cb2.setChecked(false);
                break;
        }

    }

    private void uploadAvatarFrame(String no) {
        final HashMap<String, Object> params = new HashMap<>();
        if (userName != null) {
            params.put("name", userName);
        }
        // The frame is sent as the string "1", "2" or "3", matching the box order.
        params.put("avatar_frame", no);
        HttpClient.put(ApiConstants.USER_INFO, params, null, new SelectPhotoCallback(this));
    }
}
