/*
 * Runs the launch screen. On first launch, when the "first" preference flag is unset, it hides the
 * countdown and shows a non-cancelable privacy dialog with clickable agreement and policy links.
 * Otherwise it sets a countdown of 3 and posts skipTask one second later. When the animation ends,
 * the same flag check runs again: the dialog shows if the flag is still unset, and storage
 * permissions are requested once it is set. Tapping the countdown text skips straight to
 * LoginActivity.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.BarHide;
import com.hjq.permissions.XXPermissions;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

public class SplashActivity extends MyActivity implements Animation.AnimationListener {

    /**
     * Opened in initData; showPrivacyDialog reads it too, so initData must run before the
     * animation callback.
     */
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tv_count;

    /**
     * Set to 3 only on later launches; on first launch it stays 0.
     */
    int countdown;

    /**
     * 倒计时运行对象
     */
    private Runnable skipTask = new SplashCountdownRunnable(this);


    /**
     * Requests external storage read and write; the outcome goes to PermissionCallback, which
     * receives this activity.
     */
    final void requestPermissions() {
        XXPermissions.with(this)
                .constantRequest()
                .permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new PermissionCallback(this));
    }


    /** The services' SDKs (Umeng, Meiqia) are stand-ins here that need no start-up. */
    void initSdk() {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs the same removeCallbacks() cleanup as the skip button before the dialog or
        // permission request appears.
        removeCallbacks();
        showPrivacyDialog();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void showPrivacyDialog() {

        // Same flag and key as initData; checking again here lets a later launch skip the dialog
        // and go to permissions.
        if (preferences.getBoolean("first", false) == false) {
            String message = "请你务必审慎阅读，充分理解“隐私协议”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、表更、删除个人信息并管理你的授权。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
            // Each bracketed title is 6 characters including its brackets, hence the +6 ranges;
            // each title gets a colour span and a click span over the same range.
            int privacyIndex = message.indexOf("《隐私政策》");
            int agreementIndex = message.indexOf("《用户协议》");
            SpannableString span = new SpannableString(message);
            ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            span.setSpan(privacyColorSpan, privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            span.setSpan(agreementColorSpan, agreementIndex, agreementIndex + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            SplashSecretRuleSpan secretRuleSpan = new SplashSecretRuleSpan(this);
            span.setSpan(secretRuleSpan, privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            UserRuleSpan userRuleSpan = new UserRuleSpan(this);
            span.setSpan(userRuleSpan, agreementIndex, agreementIndex + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this)
                    .setTitle("用户协议和隐私政策")
                    .setMessage(span)
                    .setConfirm("同意")
                    .setCancel("暂不使用")
                    .setCancelable(false);

            // The message view is fetched from the shown dialog so LinkMovementMethod can be set
            // on it; without that, the click spans ignore taps.
            TextView tv_message = builder.setListener(new PrivacyDialogListener(this)).show().findViewById(R.id.tv_message_message);
            tv_message.setHighlightColor(Color.TRANSPARENT);
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            requestPermissions();
        }
    }

    @Override
    protected void initData() {
        preferences = getSharedPreferences("first", Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (preferences.getBoolean("first", false) == false) {
            // The countdown is hidden because on this path no countdown is posted.
            tv_count.setVisibility(View.GONE);
            showPrivacyDialog();
        } else {
            countdown = 3;
            postDelayed(skipTask, 1000);
        }
    }

    @Override
    protected void initView() {
        // 如果当前 Activity 不是任务的根 Activity，则不需要重新启动
        if (!isTaskRoot()) {
            finish();
            // Returning skips the click and status-bar setup for an activity that is already
            // finishing.
            return;
        }
        setOnClickListener(new int[]{R.id.tv_time});
        getStatusBarConfig()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar()
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // Finishing after starting LoginActivity means Back does not return to the splash
                // screen.
                removeCallbacks();
                initSdk();
                startActivity(LoginActivity.class);
                finish();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
