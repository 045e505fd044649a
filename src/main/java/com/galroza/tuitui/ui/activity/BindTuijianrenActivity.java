/*
 * Screen where the user enters an invite code and submits it. Tapping the confirm button posts the
 * code to the bind-invite endpoint, and the launching intent is handed to BindInviterCallback
 * together with the response.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.PrefUtils;
import app.lib.core.helper.InputTextHelper;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

//绑定推荐人界面
public class BindTuijianrenActivity extends MyActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_tuijianren;
    }

    @Override
    protected void initView() {
        // Links the code field to the confirm button through InputTextHelper. The button's click
        // is then routed to onClick.
        InputTextHelper.with(this)
                .addView(et_code)
                .setMain(btn_sure)
                .build();
        setOnClickListener(R.id.btn_sure);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            submitInviteCode();
        }
    }

    //提交
    private void submitInviteCode() {
        Intent userIntent = getIntent();

        HashMap<String, String> body = new HashMap<>();
        // Appending an empty string turns the Editable into a String, so the body holds the typed
        // text exactly as entered, untrimmed.
        body.put("invite_code", et_code.getText() + "");
        HashMap<String, Object> headers = new HashMap<>();
        // 本地没有 token 时使用页面传入的 token
        if ("".equals(PrefUtils.getString(this, "token", ""))) {
            // The header is set only when no token is stored locally, and it comes from the
            // "token" extra. If that extra is absent, the header value is null.
            headers.put("Authorization", userIntent.getStringExtra("token"));
        }
        HttpClient.post(ApiConstants.BIND_INVITE_CODE, body, headers, new BindInviterCallback(this, userIntent));
    }
}
