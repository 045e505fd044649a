/*
 * Screen for changing the payment password, with fields for the old password, the new password
 * entered twice, and an image captcha. A captcha is requested when data loads and again when
 * tv_change is tapped, both times through UpdatePwdCaptchaCallback. The commit button sends all
 * four inputs plus captchaKey as a PATCH to ApiConstants.PAY_PASSWORD, and UpdatePwdCallback
 * reports the outcome.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

import app.lib.core.helper.InputTextHelper;
import app.lib.core.helper.KeyboardUtils;
import app.api.ApiConstants;
import app.util.HttpClient;

public class UpdatePwdActivity extends MyActivity {
    @BindView(R.id.et_password_old)
    EditText et_password_old;
    @BindView(R.id.et_password1)
    EditText et_password1;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.et_imgcode)
    EditText et_imgcode;
    @BindView(R.id.btn_password_reset_commit)
    Button mCommitView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_change)
    TextView tv_change;
    /**
     * Sent as captcha_key together with the typed code. It is not assigned in this class, so
     * submitPasswordChange sends whatever value it holds when the button is tapped, and that value
     * is "" until something sets it.
     */
    String captchaKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        InputTextHelper.with(this)
                .addView(et_password1)
                .addView(et_password_old)
                .addView(et_password2)
                .addView(et_imgcode)
                .setMain(mCommitView)
                .setListener(input -> {
                    // True only when all three password fields hold exactly 6 characters and some
                    // captcha text is typed. For example, 123456, 654321, 654321 with the code "a"
                    // passes, while any 5-character entry fails. The two new entries are not
                    // compared here; both are sent to the server.
                    if (
                            et_password1.getText().toString().length() == 6
                                    &&
                                    (et_password_old.getText() + "").length() == 6
                                    &&
                                    (et_password2.getText() + "").length() == 6
                                    &&
                                    et_imgcode.getText().toString().length() > 0
                    ) {
                        return true;
                    } else {
                        return false;
                    }
                }).build();
        setOnClickListener(
                R.id.btn_password_reset_commit,
                R.id.tv_forget,
                R.id.tv_change
        );
    }

    @Override
    protected void initData() {
        requestCaptcha();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_password_reset_commit:
                KeyboardUtils.hideKeyboard(mCommitView);
                submitPasswordChange();
                break;
            case R.id.tv_forget:
                // Finishing here means that pressing back from PasswordResetActivity does not land
                // on this screen.
                startActivity(PasswordResetActivity.class);
                finish();
                break;
            case R.id.tv_change:
                // Fetches a new captcha; any code already typed for the old image stays in
                // et_imgcode.
                requestCaptcha();
                break;
            default:
                break;
        }
    }

    private void requestCaptcha() {
        HttpClient.get(
                ApiConstants.CAPTCHA,
                new UpdatePwdCaptchaCallback(this)
        );
    }

    private void submitPasswordChange() {
        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns the Editable into its String content, the same result as toString().
        map.put("old_password", et_password_old.getText() + "");
        map.put("password", et_password1.getText() + "");
        map.put("password_confirmation", et_password2.getText() + "");
        map.put("captcha_key", captchaKey);
        map.put("captcha_code", et_imgcode.getText() + "");

        HttpClient.request(
                ApiConstants.PAY_PASSWORD,
                map,
                null,
                "patch",
                new UpdatePwdCallback(this)
        );
    }

}
