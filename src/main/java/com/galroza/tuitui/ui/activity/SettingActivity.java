/*
 * Settings screen that shows and edits the user's profile. initData fills the cache size, requests
 * user info through SettingCallback and registers with EventBus; onDestroy unregisters. A
 * "payPassword" event reloads user info. Name and QQ edits come back through dialog listeners into
 * onNameInput and onQqInput, which PUT changed values. A picked photo reaches updateAvatar through
 * SettingPhotoListener and is uploaded as a file.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.base.common.manager.ActivityManager;
import app.base.common.manager.CacheManager;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.PrefUtils;
import app.util.StringUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.SettingBar;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.InputDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 设置界面
 */
public final class SettingActivity extends MyActivity {

    String avatarPath;

    @BindView(R.id.iv_person_data_avatar)
    ImageView mAvatarView;
    @BindView(R.id.sb_person_data_name)
    SettingBar mNameView;
    @BindView(R.id.sb_person_data_id)
    SettingBar mIDView;
    @BindView(R.id.sb_setting_cache)
    SettingBar mCleanCacheView;
    @BindView(R.id.sb_about)
    SettingBar sb_about;

    @BindView(R.id.sb_bindaplipay)
    SettingBar sb_bindaplipay;
    @BindView(R.id.sb_bindvx)
    SettingBar sb_bindvx;
    @BindView(R.id.sb_qq)
    SettingBar sb_qq;
    @BindView(R.id.sb_setpwd)
    SettingBar sb_setpwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Stays null until user info is stored here; the password row ignores taps while it is null.
     */
    JSONObject userInfo;

    @Override
    protected void initData() {

        // The cache size is shown at once from local data, before any network reply.
        mCleanCacheView.setRightText(CacheManager.getCacheSize(this));

        loadUserInfo();
        // Registration here is paired with unregister in onDestroy, so events only arrive while
        // the screen exists.
        EventBus.getDefault().register(this);
        sb_about.setRightText("版本号" + StringUtils.getVersionName(this));
    }

    private void loadUserInfo() {
        // The loading dialog is shown before the request is sent; SettingCallback receives the
        // response.
        showDialog();
        HttpClient.get(ApiConstants.USER_INFO, new SettingCallback(this));
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_person_data_avatar, R.id.sb_person_data_name, R.id.sb_qq, R.id.sb_setting_cache, R.id.tv_out, R.id.sb_about, R.id.sb_setpwd);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_setpwd:
                // Without loaded user info the tap does nothing. A bound payment password leads to
                // the update screen, otherwise to the reset screen.
                if (userInfo == null) break;
                if (userInfo.getBoolean("bound_payment_password")) {
                    startActivity(UpdatePwdActivity.class);
                } else {
                    startActivity(PasswordResetActivity.class);
                }
                break;
            case R.id.sb_about:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The "about-us" value is passed to WebViewActivity as its type extra.
                intent.putExtra("type", "about-us");
                startActivity(intent);
                break;
            case R.id.iv_person_data_avatar:
                // SettingPhotoListener receives the picked photo; updateAvatar takes a file path
                // for the upload.
                PhotoActivity.start(getActivity(), new SettingPhotoListener(this));
                break;
            case R.id.sb_person_data_name:
                // The dialog opens prefilled with the current name; SettingNameListener passes the
                // input to onNameInput.
                new InputDialog.Builder(this)
                        .setTitle(getString(R.string.personal_data_name_hint))
                        .setContent(mNameView.getRightText())
                        .setListener(new SettingNameListener(this))
                        .show();
                break;
            case R.id.sb_qq:

                new InputDialog.Builder(this)
                        .setTitle("设置QQ")
                        .setContent(sb_qq.getRightText())
                        .setListener(new SettingQqListener(this))
                        .show();

                break;
            case R.id.sb_setting_cache:
                // 清除 Glide 缓存（需要在子线程执行）
                Glide.get(getActivity()).clearMemory();
                new Thread(() -> Glide.get(getActivity()).clearDiskCache()).start();

                CacheManager.clearCache(this);
                // 重新计算缓存大小
                postDelayed(() -> mCleanCacheView.setRightText(CacheManager.getCacheSize(getActivity())), 500);
                break;
            case R.id.tv_out:
                // Deleting the stored token logs the user out locally before the login screen
                // opens.
                PrefUtils.remove(this, "token");
                startActivity(LoginActivity.class);
                // 销毁之前所有的 Activity
                ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {

        // Only "payPassword" messages trigger a reload, which refreshes userInfo so the password
        // row opens the matching screen afterwards.
        if (wrap.message.equals("payPassword")) {
            loadUserInfo();
        }
    }


    public void onNameInput(BaseDialog dialog, String content) {
        // Up to 15 characters are accepted: 15 passes, and 16 shows a toast and sends nothing.
        if (content.length() > 15) {

            toast("昵称不能太长哦");
            return;
        }

        // An unchanged name sends no request; qq is passed as null, so only the name is sent.
        if (!mNameView.getRightText().equals(content)) {
            updateProfile(content, null);
        }
    }

    public void onQqInput(BaseDialog dialog, String content) {
        if (content.length() > 15) {

            toast("QQ不能太长哦");
            return;
        }

        if (!sb_qq.getRightText().equals(content)) {
            // The current name is sent along with the new QQ, converted to a String by the
            // concatenation.
            updateProfile(mNameView.getRightText() + "", content);
        }
    }

    private void updateProfile(String newname, String qq) {
        final HashMap<String, Object> params = new HashMap<>();
        // Null arguments are left out of the request, so a name-only update carries no qq key.
        if (newname != null) {
            params.put("name", newname);
        }
        if (qq != null) {
            params.put("qq", qq);
        }

        // Both values are handed to SettingSaveCallback together with the activity.
        HttpClient.put(ApiConstants.USER_INFO, params, null, new SettingSaveCallback(this, newname, qq));
    }

    void updateAvatar(String path) {
        // The path goes in as the file part named "avatar", and the current name is sent as a
        // plain parameter.
        HashMap<String, String> files = new HashMap<>();
        files.put("avatar", path);
        HashMap params = new HashMap<>();
        params.put("name", mNameView.getRightText() + "");
        HttpClient.upload(ApiConstants.USER_INFO, params, null, files, new SettingRequestCallback(this));
    }

}
