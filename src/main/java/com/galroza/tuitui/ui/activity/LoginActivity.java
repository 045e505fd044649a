/*
 * Runs the login screen. If a saved token exists, initData jumps straight to the home screen;
 * otherwise the screen fetches a captcha, builds the agreement line with two tappable titles, and
 * hides third-party buttons whose apps are missing. The commit button depends on an 11-character
 * phone and a password of at least four characters, and pressing it posts phone, password,
 * captchaKey and the typed code as a form to the login endpoint. captchaKey starts empty and is
 * package-visible, and the callbacks built with this activity are same-package classes that can
 * reach it and the views. A keyboard watcher slides the form up and shrinks the logo so the form
 * stays above the keyboard.
 */
package com.galroza.tuitui.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.ApiConstants;
import app.core.common.data.util.HeaderInterceptor;
import app.util.HttpClient;
import app.util.PrefUtils;
import app.lib.core.helper.InputTextHelper;
import app.lib.core.helper.KeyboardUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.DebugLog;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.other.KeyboardWatcher;
import com.galroza.umeng.Platform;
import com.galroza.umeng.ThirdPartyLogin;
import com.galroza.umeng.UmengHelper;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends MyActivity implements  ThirdPartyLogin.Callback, KeyboardWatcher.KeyboardListener{
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ll_login_body)
    LinearLayout mBodyLayout;
    @BindView(R.id.iv_login_logo)
    ImageView mLogoView;

    @BindView(R.id.et_login_phone)
    EditText mPhoneView;

    @BindView(R.id.iv_login_alipay)
    View mAlipayView;

    @BindView(R.id.iv_login_wx)
    View mWeChatView;

    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.btn_login_commit)
    Button mCommitView;

    /**
     * Its height is compared with mBodyLayout's after layout to decide whether the keyboard
     * watcher is attached at all.
     */
    @BindView(R.id.v_login_blank)
    View mBlankView;

    @BindView(R.id.ll_login_other)
    View mOtherView;

    @DebugLog
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @BindView(R.id.tv_xy)
    TextView tv_xy;

    @BindView(R.id.iv)
    ImageView iv;


    /**
     * Logo scale while the keyboard is up; onKeyboardHidden animates from this same value back to
     * 1, so both animations rely on it.
     */
    private final float scaleFactor = 0.8f;
    /**
     * Milliseconds for every form slide and logo animation on this screen.
     */
    private final int animDuration = 300;

    @Override
    protected void initView() {
        // Starts the captcha fetch first; the response arrives asynchronously through
        // LoginCaptchaCallback.
        loadCaptcha();

        SpannableString spannableString = null;
            String agreement = "《用户协议》";
            String rule = "《隐私政策》";
            String text = "登录即代表同意《用户协议》和《隐私政策》";
            // Span ranges come from indexOf on the literal text. If text is edited without both
            // bracketed titles, indexOf returns -1 and setSpan gets an invalid range.
            int agreementStart = text.indexOf(agreement);
            int ruleStart = text.indexOf(rule);
            spannableString = new SpannableString(text);
            // In this text 《用户协议》 starts at index 7 and covers 7 to 13 (end exclusive), and 《隐私政策》
            // starts at 14 and covers 14 to 20, the text's length. Each color span shares its
            // range with a rule span, so the colored words are the ones that react.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E5004F")), agreementStart, agreementStart+agreement.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new LoginUserRuleSpan(this), agreementStart, agreementStart+agreement.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            // Both bracketed titles have the same length, so ruleStart + agreement.length() ends exactly
            // at the close of 《隐私政策》.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E5004F")), ruleStart, ruleStart+agreement.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new LoginSecretRuleSpan(this), ruleStart, ruleStart +agreement.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_xy.setText(spannableString);
        // A transparent highlight stops the tapped title from flashing a selection color.
        tv_xy.setHighlightColor(Color.TRANSPARENT);
        // Needed for any clickable span in the text to receive taps.
        tv_xy.setMovementMethod(LinkMovementMethod. getInstance());

        // Converts 5 dp to pixels for the current density; for example, density 3.0 gives a 15 px
        // corner radius.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        Glide.with(this)
            .load(R.mipmap.ic_logo)
            .transform(new RoundedCorners(radius))
            .into(mLogoView);

        // 设置键盘的监听
        postDelayed(() -> {
            // Delayed 500 ms because view heights read 0 before layout. The watcher is attached
            // only when the blank area is taller than the form.
            if (mBlankView.getHeight() > mBodyLayout.getHeight()) {
                KeyboardWatcher.attach(this).setListener(this);
            }
        }, 500);

        // 动态隐藏不支持的第三方登录
        if (!UmengHelper.isInstalled(this, "com.eg.android.AlipayGphone")) {
            // Each third-party button is hidden when its app is not installed. Alipay is checked
            // by package name and WeChat through the platform helper.
            mAlipayView.setVisibility(View.GONE);
        }

        if (!UmengHelper.isPlatformInstalled(this, Platform.WECHAT)) {
            mWeChatView.setVisibility(View.GONE);
        }

        // Hides the whole third-party section when neither button is left visible.
        if (mAlipayView.getVisibility() == View.GONE && mWeChatView.getVisibility() == View.GONE) {
            mOtherView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // A non-empty saved token skips login. The return keeps the status bar and input setup
        // from running on an activity that is already finishing.
        if (!"".equals(PrefUtils.getString(this, "token", ""))) {
            startActivity(HomeActivity.class);
            finish();
            return;
        }
        // 沉浸式状态栏
        getStatusBarConfig().statusBarDarkFont(true).init();

        // The listener judges the input for the main view, mCommitView. It returns true only for
        // exactly 11 phone characters and at least 4 password characters; et_code is watched but
        // not part of the test.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(et_pwd)
                .addView(et_code)
                .setMain(mCommitView)
                .setListener(helper -> (mPhoneView.getText().toString().length()==11) && et_pwd.getText().toString().length()>=4)
                .build();

        // Routes clicks on these five views to onClick below.
        setOnClickListener(R.id.tv_forget, R.id.btn_login_commit,
                R.id.iv_login_alipay, R.id.iv_login_wx,R.id.tv_change);
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action opens registration.
        startActivity(RegisterActivity.class);
    }


    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // 整个布局上移
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // 计算这个控件底部与整个屏幕底部的距离
        int[] location = new int[2];
        mBodyLayout.getLocationOnScreen(location);
        // Gap between the form's bottom and the screen bottom. For example, a 2000 px screen with
        // the form top at 900 and height 700 leaves an offset of 400, so a 900 px keyboard shifts
        // the form by -500 px.
        int offset = windowHeight - (location[1] + mBodyLayout.getHeight());
        // When the keyboard fits inside the gap nothing moves, and onKeyboardHidden detects this
        // through the logo's zero translation.
        if (keyboardHeight > offset) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mBodyLayout, "translationY",
                    0, -(keyboardHeight - offset));
            translationAnimator.setDuration(animDuration);
            translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            translationAnimator.start();

            // Pivot at bottom center, so the logo shrinks toward its lower edge while moving up by
            // the same amount as the form.
            mLogoView.setPivotX(mLogoView.getWidth() / 2f);
            mLogoView.setPivotY(mLogoView.getHeight());
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleX",
                    1.0f, scaleFactor);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleY",
                    1.0f, scaleFactor);
            ObjectAnimator translationAnimatorLogo = ObjectAnimator.ofFloat(mLogoView, "translationY",
                    0, -(keyboardHeight - offset));
            // The logo's move and both scales start together and share animDuration with the
            // form's translation.
            set.play(translationAnimatorLogo).with(scaleXAnimator).with(scaleYAnimator);
            set.setDuration(animDuration);
            set.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UmengHelper for the third-party login flows.
        UmengHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @BindView(R.id.et_code)
    EditText et_code;
    private void loadCaptcha() {
        // Each call requests a new captcha, handled by LoginCaptchaCallback with this activity.
        HttpClient.get(ApiConstants.CAPTCHA, new LoginCaptchaCallback(this));
    }
    /**
     * Sent as captcha_key with every login form.
     */
    String captchaKey = "";

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_commit:{
                // Checks length only, so any 11 characters pass.
                if (mPhoneView.getText().toString().length()!=11){
                    toast(R.string.common_phone_input_error);
                    return;
                }
                // 隐藏软键盘
                KeyboardUtils.hideKeyboard(mPhoneView);
                //提交密码判断
                submitLogin();
                break;
            }
            case R.id.cv_register_countdown: {
                if (mPhoneView.getText().toString().length()!=11){
                    toast(R.string.common_phone_input_error);
                    return;
                }
                break;
            }
            case R.id.tv_forget:
                startActivity(PasswordForgetActivity.class);
                break;
            case R.id.iv_login_alipay:{
                toast("内测版此功能暂不开启，敬请期待");
                break;
            }
            case R.id.iv_login_wx: {
                toast("内测版此功能暂不开启，敬请期待");
                break;
            }
            // Tapping the change text loads a fresh captcha image.
            case R.id.tv_change:{
                loadCaptcha();
                break;
            }
            default:
        }
    }

    @Override
    public void onKeyboardHidden() {
        // 整个布局下移
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mBodyLayout, "translationY",
                mBodyLayout.getTranslationY(), 0);
        // Starts from the current translation rather than a fixed value, so a hide that interrupts
        // the show animation returns smoothly to 0.
        translationAnimator.setDuration(animDuration);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.start();


        // A logo translation of 0 means onKeyboardShown did not move it because the keyboard fit
        // in the gap, so the scale is left alone.
        if (mLogoView.getTranslationY() == 0) {
            return;
        }

        // Same bottom-center pivot as when shrinking, now scaling from scaleFactor back to full
        // size.
        mLogoView.setPivotX(mLogoView.getWidth() / 2f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleX",
                scaleFactor, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleY",
                scaleFactor, 1.0f);
        ObjectAnimator translationAnimatorLogo = ObjectAnimator.ofFloat(mLogoView, "translationY",
                mLogoView.getTranslationY(), 0);
        set.play(translationAnimatorLogo).with(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(animDuration);
        set.start();
    }

    //提交密码判断
    private void submitLogin() {
//post请求
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor.create())
                .build();
        // getText() + "" turns each Editable into a String at call time.
        FormBody body = new FormBody.Builder()
                .add("phone", mPhoneView.getText() + "")
                .add("password", et_pwd.getText() + "")
                .add("captcha_key",captchaKey)
                .add("captcha_code",et_code.getText() + "")
                .build(); // post 请求体

        // Set on this request only; the client also runs HeaderInterceptor on it.
        String accept = "application/prs.tuitui.v2+json";
        Request request = new Request.Builder()
                .url(ApiConstants.LOGIN)
                .addHeader("Accept", accept)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // The call is asynchronous: OkHttp delivers the response to LoginResponseCallback on a
        // background thread, so view updates there need the UI thread.
        call.enqueue(new LoginResponseCallback(this));
    }
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }
    @Override
    public void onThirdPartyLoginSuccess(Platform platform, ThirdPartyLogin.UserInfo userInfo) {
        // The switch has no effect on the result; every platform goes on to the same handling.
        switch (platform) {
            case WECHAT: {
                break;
            }
        }

        // Shows the third-party avatar in the logo view cropped to a circle, then toasts the
        // account's nickname, gender, id and token.
        Glide.with(this)
                .load(userInfo.getAvatar())
                .circleCrop()
                .into(mLogoView);

        toast("昵称：" + userInfo.getNickname() +
                "\n性别：" + userInfo.getGender());


        toast("id：" + userInfo.getId());

        toast("token：" + userInfo.getToken());
    }

    @Override
    public void onThirdPartyLoginError(Platform platform, Throwable error) {
        toast("第三方登录出错：" + error.getMessage());
    }

    @Override
    public void onThirdPartyLoginCancel(Platform platform) {
        toast("取消第三方登录");
    }
}
