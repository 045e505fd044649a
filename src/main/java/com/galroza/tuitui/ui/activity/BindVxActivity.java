/*
 * Screen for binding a WeChat account. The user types the account name and picks a QR code image
 * through PhotoActivity, and confirming uploads both in one request. The image path is held in
 * qrcodeUrl between the pick and the submit.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.StringUtils;
import app.lib.core.helper.InputTextHelper;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

//绑定微信界面
public class BindVxActivity extends MyActivity {
    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Path of the chosen QR image. It stays null until assigned, and submission is refused while
     * it is null or empty.
     */
    String qrcodeUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_vx;
    }

    @Override
    protected void initView() {
        InputTextHelper.with(this)
                .addView(et_wx)
                .setMain(btn_sure)
                .build();
        setOnClickListener(R.id.btn_sure, R.id.iv);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                //上传微信二维码
                PhotoActivity.start(getActivity(), new QrcodePickListener(this));
                break;
            case R.id.btn_sure:
                // The confirm button checks for a picked image first, so an account name alone is
                // never sent.
                if (StringUtils.isEmpty(qrcodeUrl)) {
                    toast("请上传微信二维码");
                } else {
                    submitWxAccount();
                }
                break;
        }
    }

    //调微信绑定接口
    private void submitWxAccount() {
        HashMap<String, String> fileCollections = new HashMap<>();
        fileCollections.put("wx_qrcode", qrcodeUrl);

        HashMap<String, String> body = new HashMap<>();
        body.put("wx_account", et_wx.getText() + "");

        // The typed text goes in the form body under wx_account and the image path in the file map
        // under wx_qrcode. No extra headers are passed.
        HttpClient.upload(ApiConstants.BIND_WX, body, null, fileCollections, new BindVxRequestCallback(this));
    }
}
