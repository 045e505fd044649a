/*
 * Shows the user's deposit status and offers either signing up or a refund, depending on the
 * button's current label. loadDepositStatus runs on every onResume, and BaozhengjinCallback
 * receives the response. The "去签约" label opens SignActivity with level when signEnabled is set,
 * and otherwise shows a maintenance warning. The "申请退还" label asks for a pay password, shows a
 * blocking loading dialog and sends the password to DEPOSIT_REFUND through submitPassword.
 * initView styles a bracketed title inside the notice text and makes it clickable through
 * BaozhengjinRuleSpan.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.api.ApiConstants;
import app.util.HttpClient;
import butterknife.BindView;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;
import com.galroza.tuitui.ui.dialog.ToastDialog;

import java.util.HashMap;

public class BaozhengjinActivity extends MyActivity {
    @BindView(R.id.tv_tl)
    TextView tv_tl;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_z)
    ImageView iv_z;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_none)
    TextView tv_none;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Sent unchanged as the "level" extra to SignActivity.
     */
    String level;
    /**
     * Defaults to false, so until it is set the sign branch only shows the maintenance warning.
     */
    boolean signEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baozhengjin;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.btn);
        Glide.with(this).load(R.mipmap.diamond).into(iv_z);
        // Start of the bracketed title inside the notice. The three copies of these literals must
        // stay identical, or indexOf returns -1 and the span range becomes invalid.
        int index = "温馨提示：示例平台用户虚拟资产安全根据《中国人民财产股份有限公司资金安全承保条例》进行承保。".indexOf("《中国人民财产股份有限公司资金安全承保条例》");
        SpannableString spannableString = new SpannableString("温馨提示：示例平台用户虚拟资产安全根据《中国人民财产股份有限公司资金安全承保条例》进行承保。");
        // Colours the title range [index, index + title length) with an opaque ARGB colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5266ff")), index, index + "《中国人民财产股份有限公司资金安全承保条例》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //设置颜色
        // The same range also gets BaozhengjinRuleSpan, which is given this activity.
        spannableString.setSpan(new BaozhengjinRuleSpan(this), index, index + "《中国人民财产股份有限公司资金安全承保条例》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tl.setText(spannableString);
        // A transparent highlight hides the press background that link taps would otherwise draw.
        tv_tl.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps inside tv_tl to clickable spans in its text.
        tv_tl.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void initData() {
        // Shown once here; the status load itself happens in onResume.
        showDialog();
    }

    @Override
    public void onRightClick(View view) {
        startActivity(BaozhengjinListActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, for example after signing or after a refund.
        loadDepositStatus();
    }

    /**
     * Kept as a field so code outside onConfirm can reach it; it is null until the first refund
     * confirm.
     */
    BaseDialog waitDialog;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            // Labels are compared exactly, and any other text makes the click do nothing.
            if (btn.getText().equals("去签约")) {
                if (signEnabled) {
                    //签约
                    Intent intent = new Intent(this, SignActivity.class);
                    intent.putExtra("level", level);
                    startActivity(intent);
                } else {
                    new ToastDialog.Builder(this)
                            .setType(ToastDialog.Type.WARN)
                            .setMessage("系统维护中，稍后再来")
                            .show();
                }
            } else if (btn.getText().equals("申请退还")) {
                //退款
                new PayPasswordDialog.Builder(this)
                        .setTitle(getString(R.string.pay_title))
                        .setSubTitle("退还金额")
                        .setMoney(tv_price.getText())
                        .setListener(new PayPasswordDialog.InputListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String password) {
                                // Not cancelable, so the user cannot dismiss it while the refund
                                // request is pending.
                                waitDialog = new com.galroza.tuitui.ui.dialog.Dialogs.LoadingDialog(BaozhengjinActivity.this).setMessage("请稍等...").setCancelable(false).show();
                                submitPassword(password);
                            }
                        }).show();
            }
        }
    }

    /**
     * Sends the password under the key "password"; BaozhengjinApplyCallback gets the reply.
     */
    void submitPassword(String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("password", password);
        HttpClient.request(ApiConstants.DEPOSIT_REFUND, map, null,
                new BaozhengjinApplyCallback(this));
    }

    private void loadDepositStatus() {
        // A plain GET with no parameters.
        HttpClient.get(ApiConstants.DEPOSIT_STATUS,
                new BaozhengjinCallback(this));
    }
}
