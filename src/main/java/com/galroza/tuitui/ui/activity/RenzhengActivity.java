/*
 * Verification hub screen. It loads the user's verification data and real-name status, supports
 * pull-to-refresh, and opens the matching screen when a verification row is tapped. The two
 * requests start in initData. Callbacks for those requests, such as the one behind
 * BankcardNoUpdateTask, read and write the package-visible fields and views. An EventBus
 * subscription reloads the verification data when refresh_verification is posted, and it is
 * removed in onDestroy.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ToastDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RenzhengActivity extends MyActivity {

    /**
     * These are set outside this class. realName is passed to the bank card screen,
     * realnameVerified gates access to it, and bankcardNo is shown in tv_bankcard_no by
     * BankcardNoUpdateTask.
     */
    String realName;
    boolean realnameVerified;
    String bankcardNo;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_leader)
    TextView tv_leader;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_bankcard_no)
    TextView tv_bankcard_no;

    @BindView(R.id.tv_sm_status)
    TextView tv_sm_status;
    @BindView(R.id.tv_yhk_status)
    TextView tv_yhk_status;
    @BindView(R.id.tv_phone_status)
    TextView tv_phone_status;
    @BindView(R.id.tv_tjr_status)
    TextView tv_tjr_status;
    @BindView(R.id.tv_wx_status)
    TextView tv_wx_status;
    @BindView(R.id.tv_df_status)
    TextView tv_df_status;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_rz)
    ImageView iv_rz;

    @BindView(R.id.rl_smrz)
    RelativeLayout rl_smrz;
    @BindView(R.id.rl_yhkrz)
    RelativeLayout rl_yhkrz;
    @BindView(R.id.rl_sjhrz)
    RelativeLayout rl_sjhrz;
    @BindView(R.id.rl_wxrz)
    RelativeLayout rl_wxrz;
    @BindView(R.id.rl_dfrz)
    RelativeLayout rl_dfrz;
    @BindView(R.id.rl_tjrrz)
    RelativeLayout rl_tjrrz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected void initView() {

        getStatusBarConfig()
                .statusBarDarkFont(true)
                .init();

        setOnClickListener(R.id.tv_ys, R.id.rl_smrz, R.id.rl_yhkrz, R.id.rl_sjhrz, R.id.rl_tjrrz, R.id.rl_wxrz, R.id.rl_dfrz);

    }

    final void loadRealnameStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("single", 1);

        HttpClient.getWithParams(ApiConstants.REALNAME_STATUS, params, null,new RenzhengCallback(this));
    }

    final void loadVerification() {
        HttpClient.get(ApiConstants.VERIFICATION, new RenzhengDataCallback(this));
    }

    @Override
    protected void initData() {
        loadVerification();
        loadRealnameStatus();

        // Registration here is matched by the unregister in onDestroy, so each create and destroy
        // pair stays balanced. Without the unregister, the bus would keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new RenzhengRefreshListener(this));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_smrz:
                // The row's status text decides the action. While it equals 未审核, a warning dialog
                // is shown instead of opening CardRenzhengActivity.
                if (tv_sm_status.getText().equals("未审核")) {
                    new ToastDialog.Builder(this)
                            .setType(ToastDialog.Type.WARN)
                            .setMessage("正在审核中")
                            .show();

                } else {
                    startActivity(CardRenzhengActivity.class);
                }
                break;
            case R.id.rl_yhkrz:
                // The bank card row has two gates: the same status text check, then
                // realnameVerified. Only when both pass is BankCardActivity opened, with the real
                // name in the realname extra.
                if (tv_yhk_status.getText().equals("未审核")) {
                    new ToastDialog.Builder(this)
                            .setType(ToastDialog.Type.WARN)
                            .setMessage("正在审核中")
                            .show();
                } else {
                    if (realnameVerified) {
                        intent = new Intent(this, BankCardActivity.class);
                        intent.putExtra("realname", realName);
                        startActivity(intent);
                    } else {
                        toast("请先实名认证");
                    }
                }
                break;
            // The phone row is registered for clicks but does nothing.
            case R.id.rl_sjhrz:
                break;
            case R.id.rl_tjrrz:
                startActivity(BindTuijianrenActivity.class);
                break;
            case R.id.rl_wxrz:
                startActivity(BindVxActivity.class);
                break;
            case R.id.rl_dfrz:
                startActivity(WxDaifuActivity.class);
                break;
            case R.id.tv_ys:
                // Opens WebViewActivity with type set to secret-item for the tv_ys link.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "secret-item");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Only refresh_verification triggers a reload, and only of the verification data, not the
        // real-name status. ThreadMode.MAIN delivers the message on the UI thread.
        if (messageWrap.message.equals("refresh_verification")) {
            loadVerification();
        }
    }
}
