/*
 * Screen for resetting a forgotten password using the phone number, an SMS code and an image
 * captcha. initData asks for a captcha and initView wires the input watcher and click handlers.
 * The countdown view requests the SMS code and the commit button posts all fields through
 * changePassword. Callback objects receive this activity, and verificationKey and captchaKey are
 * package-level fields that changePassword reads. Nothing in this class assigns verificationKey,
 * so commit stays blocked until something else sets it.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.HttpClient;

import app.lib.core.helper.InputTextHelper;
import app.lib.core.helper.KeyboardUtils;
import app.api.ApiConstants;

import butterknife.BindView;

import com.hjq.widget.view.CountdownView;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

public final class PasswordForgetActivity extends MyActivity   {
    @BindView(R.id.iv)
     ImageView iv;
    @BindView(R.id.tv_change)
     TextView tv_change;
    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;

    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;

    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    String verificationKey;
    /**
     * Starts as an empty string, so a reset sent before any captcha reply puts "" rather than null
     * under captcha_key.
     */
    String captchaKey="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }
    private void refreshCaptcha() {
        HttpClient.get(ApiConstants.CAPTCHA, new PasswordForgetCallback(this));
    }
    @Override
    protected void initData() {

        refreshCaptcha();


    }

    @Override
    protected void initView() {
        getStatusBarConfig().statusBarDarkFont(true).init();
          //设置输入监听
        InputTextHelper.with(this)
                .addView(et_password)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(et_code)
                .setMain(mCommitView)
                .setListener(helper -> {
                        // Only these three lengths decide whether the commit button is enabled.
                        // For example, phone "13800000000" (11 chars), code "1234" and captcha "a"
                        // give true, while a 10-digit phone gives false.
                        if (mPhoneView.getText().toString().length()==11&&mCodeView.getText().toString().length()>=4&&et_code.getText().toString().length()>0){
                            return true;
                        }else {

                            return false;
                        }

                }).build();
        // 设置点击监听
        setOnClickListener(new int[]{R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit,R.id.tv_change});
    }
        @Override
        @SingleClick
        public void onClick (View view){
            switch (view.getId()) {
                case R.id.cv_password_forget_countdown:
                    // 获取手机验证码
                    KeyboardUtils.hideKeyboard(mPhoneView);
                    // 检查手机号是否为空
                    if((mPhoneView.getText()+"").isEmpty()){
                        toast("请输入手机号");
                    }else {
                        getCode();
                    }

                    break;
                case R.id.btn_password_forget_commit:
                    // 重置密码提交
                    if(verificationKey==null){
                        toast("请发送验证码");
                    }else {
                        changePassword();
                    }

                    break;
                case R.id.tv_change:
                    // Tapping the change label fetches a new captcha image and key.
                    refreshCaptcha();
                    break;
            }
        }

    private void getCode() {  //获取验证码
        HashMap<String, Object> param = new HashMap<>();
        // ""+ converts the Editable to a plain String for the request map.
        param.put("phone", ""+mPhoneView.getText());
        HttpClient.post(ApiConstants.SEND_CODE, param, null, new PasswordForgetRequestCallback(this));
    }
    /**
     * Sends the SMS code together with its verification key and the typed captcha together with
     * its captcha key. Each code has to travel with the key it was issued under.
     */
    private void changePassword() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("password", ""+et_password.getText());
        param.put("phone", ""+mPhoneView.getText());
        param.put("verification_key", verificationKey);
        param.put("verification_code", ""+mCodeView.getText());
        param.put("captcha_key", captchaKey);
        param.put("captcha_code", ""+et_code.getText());
        HttpClient.post(ApiConstants.FORGET_PASSWORD, param, null, new PasswordResetRequestCallback(this));
    }

}
