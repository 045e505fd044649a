/*
 * Shows a transfer record and opens a Meiqia chat from its contract link. initData first starts a
 * config request, then reads the record id from the intent and requests that record's detail.
 * Tapping the contract link first needs storage write permission. A grant re-runs the share and a
 * denial shows a message. The chat carries client info only when detail is set.
 */
package com.galroza.tuitui.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

import java.util.HashMap;

/**
 *    desc   : 转账详情页
 */
public class ZhuanzhangDetailActivity extends MyActivity {
    @BindView(R.id.tv_price)TextView tv_price;
    @BindView(R.id.tv_account)TextView tv_account;
    @BindView(R.id.tv_id)TextView tv_id;
    @BindView(R.id.tv_time)TextView tv_time;
    @BindView(R.id.tv_no)TextView tv_no;
    @BindView(R.id.tv_type)TextView tv_type;
    @BindView(R.id.tv_remark)TextView tv_remark;
    @BindView(R.id.iv_photo)ImageView iv_photo;
    private long recordId;

    JSONObject detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanzhang_detail;
    }

    @Override
    protected void initData() {
        loadConfig();
        // A missing "id" extra gives 0, so the detail request goes to a URL ending in "/0".
        recordId = getIntent().getLongExtra("id", 0);
        loadDetail();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in shareContract; results for other codes are not
        // handled here.
        if (requestCode == 1) {
            // An empty result array, as from a cancelled prompt, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareContract();
            } else {
                MQUtils.show(this, "当前没有媒体访问权限");
            }
        }
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_contract);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contract:
                shareContract();
                break;
        }
    }

    private void shareContract() {
        // Without the permission, this only starts the request and returns. A grant brings control
        // back here through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        // While detail is null, the chat opens with no customized id and no client info.
        if (detail == null) {
            startActivity(new MQIntentBuilder(this).build());
            return;
        } else {
            final HashMap<String, String> customizeSettingParams = new HashMap<>();
            // The detail's name, avatar and phone become the chat keys name, avatar and tel, and
            // union_id becomes the customized id.
            customizeSettingParams.put("name", detail.getString("name"));
            customizeSettingParams.put("avatar", detail.getString("avatar"));
            customizeSettingParams.put("tel", detail.getString("phone"));
            startActivity(new MQIntentBuilder(this).setCustomizedId(detail.getString("union_id")).setClientInfo(customizeSettingParams).build());
        }
    }

    private void loadDetail() {
        // The record id is appended as a path segment, e.g. id 42 requests TRANSFER_DETAIL +
        // "/42".
        HttpClient.get(ApiConstants.TRANSFER_DETAIL + "/" + recordId, new ZhuanzhangDetailCallback(this));
    }

    private void loadConfig() {
        HttpClient.get(ApiConstants.CONFIG, new ZhuanzhangConfigCallback(this));
    }
}
