/*
 * Screen for changing the signed-in user's password using an SMS code and an image captcha.
 * initData shows a dialog and loads user info, then asks for a captcha. The input watcher enables
 * commit, the countdown view requests an SMS code, and commit posts the reset once verificationKey
 * is set. start() launches the screen with "phone" and "code" extras.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.HttpClient;

import app.api.ApiConstants;
import app.lib.core.helper.InputTextHelper;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CountdownView;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.DebugLog;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

/**
 *    desc   : 重置密码界面
 */
public final class PasswordResetActivity extends MyActivity {
    @BindView(R.id.iv)
     ImageView iv;
    @BindView(R.id.et_phone)
     TextView et_phone;
    @BindView(R.id.tv_change)
     TextView tv_change;
    @BindView(R.id.et_imgcode)
     EditText et_imgcode;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_password_reset_password1)
    EditText mPasswordView1;

    @BindView(R.id.btn_password_reset_commit)
    Button mCommitView;
    @BindView(R.id.cv_countdown)
     CountdownView cv_countdown;
    @BindView(R.id.et_code)
     EditText et_code;
    String verificationKey;
    /**
     * Non-null from the start, so changePassword never puts null under captcha_key even if no
     * captcha reply arrived.
     */
    String captchaKey="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initView() {
        //设置输入监听
        InputTextHelper.with(this)
                .addView(mPasswordView1)
                .addView(et_phone)
                .addView(et_code)
                .addView(et_imgcode)
                .setMain(mCommitView)
                .setListener(helper -> {
                      // Enabled only for a password of exactly 6 chars, an 11-char phone and a
                      // non-empty captcha. For example, "123456", "13800000000" and "x" give true,
                      // while a 7-char password gives false. The SMS code field does not affect
                      // the result.
                      if (mPasswordView1.getText().toString().length()==6&&(""+et_phone.getText()).length()==11&&et_imgcode.getText().toString().length()>0)
                          return true;
                      else
                          return false;
                }).build();
        // 设置点击监听
        setOnClickListener(new int[]{R.id.btn_password_reset_commit, R.id.cv_countdown,R.id.tv_change});
    }
    private void loadUserInfo(){
        // The loading dialog opens before the request so the user sees progress while the profile
        // loads.
        showDialog();

        HttpClient.get(ApiConstants.USER_INFO,new   PasswordResetCallback(this));
    }
    private void refreshCaptcha() {
        HttpClient.get(ApiConstants.CAPTCHA, new   PasswordResetCaptchaCallback(this));
    }
    private void getCode() {  //获取验证码
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", ""+et_phone.getText());
        // The phone text is sent as shown in et_phone.
        HttpClient.post(ApiConstants.SEND_CODE, param, null, new   PasswordResetCodeCallback(this));
    }

    /**
     * Unlike the SMS request, the reset carries no phone number. It sends the new password, the
     * SMS code with its verification key, and the captcha answer with its captcha key.
     */
    private void changePassword() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("password", ""+mPasswordView1.getText());
        param.put("verification_key", verificationKey);
        param.put("verification_code", ""+et_code.getText());
        param.put("captcha_key", captchaKey);
        param.put("captcha_code", ""+et_imgcode.getText());
        HttpClient.post(ApiConstants.RESET_PASSWORD, param, null, new   PasswordResetSubmitCallback(this));
    }

    @Override
    protected void initData() {
        // User info is requested before the captcha. Both are independent asynchronous calls, so
        // their replies may arrive in either order.
        loadUserInfo();
        refreshCaptcha();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_countdown:
                // 获取手机验证码
              getCode();
                break;
            case R.id.btn_password_reset_commit:
                // 重置密码提交

                if(verificationKey==null){
                    // Commit is refused until a verification key exists.
                    toast("请发送验证码");
                }else {
                    changePassword();
                }

                break;
            case R.id.tv_change:
                refreshCaptcha();
                break;
        }
    }

    @DebugLog
    public static void start(Context context, String phone, String code) {
        // Explicit intent to this activity, with the phone and code passed as string extras.
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

}
