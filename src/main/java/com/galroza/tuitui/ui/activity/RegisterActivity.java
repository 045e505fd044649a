/*
 * Registration screen. It loads a picture captcha on start, sends a verification code to the typed
 * phone number on request, and posts phone, password, verification code, captcha answer and the
 * two server keys to the register endpoint. Network replies go to the request callbacks. This
 * class only reads captchaKey and verificationKey, and the commit branch refuses to submit while
 * verificationKey is empty.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.StringUtils;
import app.lib.core.helper.InputTextHelper;
import app.lib.core.helper.KeyboardUtils;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.widget.view.CountdownView;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

/**
 * desc   : 注册界面
 */
public final class RegisterActivity extends MyActivity  {

    @BindView(R.id.tv_register_title)
    TextView mTitleView;
    @BindView(R.id.et_register_phone)
    EditText mPhoneView;
    @BindView(R.id.et_register_code)
    EditText mCodeView;
    @BindView(R.id.et_register_password1)
    EditText mPasswordView1;

    @BindView(R.id.cv_register_countdown)//倒计时
    CountdownView mCountdownView;
    @BindView(R.id.btn_register_commit)
    Button mCommitView;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_change)
    TextView tv_change;

    /**
     * Both keys are sent with the register request. Nothing in this class assigns them.
     */
    String captchaKey;
    String verificationKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        // keyboardEnable makes the status bar config adjust the layout when the soft keyboard
        // opens, so the inputs stay reachable.
        return super.createStatusBarConfig().keyboardEnable(true);
    }

    @Override
    protected void initView() {
        getStatusBarConfig()
                .statusBarDarkFont(true)
                .init();

        ImmersionBar.setTitleBar(this, mTitleView);

        // The listener's rule is a phone of exactly 11 characters and a password of at least 6.
        // For example, a 10-digit phone fails. The two code fields are added to the helper, but
        // the listener does not check their lengths.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPasswordView1)
                .addView(et_code)
                .setMain(mCommitView)
                .setListener(helper -> mPhoneView.getText().toString().length() == 11
                        && mPasswordView1.getText().toString().length()>=6)
                .build();

        setOnClickListener(R.id.cv_register_countdown, R.id.btn_register_commit, R.id.tv_change);
    }

    @Override
    protected void initData() {
        requestCaptcha();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                // Length is the only phone check before sending, so any 11 characters pass.
                if (mPhoneView.getText().toString().length() != 11) {
                    toast(R.string.common_phone_input_error);
                    return;
                }
                sendVerificationCode();
                break;
            case R.id.btn_register_commit:
                // 隐藏软键盘
                KeyboardUtils.hideKeyboard(mPhoneView);
                // An empty verificationKey stops submission and asks the user to send the code
                // first. Hiding the keyboard above happens even in that case.
                if (StringUtils.isEmpty(verificationKey)) {
                    toast("请发送验证码");
                    return;
                }
                submitRegister();
                break;
            case R.id.tv_change:
                // Asks for a new captcha, the same request initData makes when the screen starts.
                requestCaptcha();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    //获取验证码
    private void requestCaptcha() {
        HttpClient.get(ApiConstants.CAPTCHA,new RegisterRequestCallback(this));
    }

    // 发送验证码
    private void sendVerificationCode() {
        HashMap<String, Object> param = new HashMap<>();
        // Appending an empty string turns the Editable into a String for the form map.
        param.put("phone", mPhoneView.getText() + "");

        HttpClient.post(ApiConstants.SEND_CODE, param, null,new SendCodeCallback(this));
    }

    private void submitRegister() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", mPhoneView.getText() + "");
        param.put("password", mPasswordView1.getText() + "");
        param.put("verification_code", mCodeView.getText() + "");
        param.put("verification_key", verificationKey);
        param.put("captcha_key", captchaKey);
        param.put("captcha_code", et_code.getText() + "");

        HttpClient.post(ApiConstants.REGISTER, param, null, new RegisterCallback(this));

    }
}
