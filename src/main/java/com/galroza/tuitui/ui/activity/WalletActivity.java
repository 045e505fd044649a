/*
 * Wallet screen built around one user-info JSON object, loaded from ApiConstants.USER_INFO through
 * WalletActivityCallback. Every action except tv_detail returns early while userInfo is null.
 * Transfer-in, withdraw, transfer and deposit are also gated on identity, bank card and WeChat
 * binding plus a leader object; when that gate fails, a confirm dialog handled by
 * WalletRenzhengListener asks the user to complete verification. The activity is subscribed to
 * EventBus from initData until onDestroy and reloads user info on the "refresh_money",
 * "refresh_verification" and "withdraw" messages.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.ui.dialog.ToastDialog;

import app.api.ApiConstants;
import app.util.HttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends MyActivity {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tl)
    TextView tv_tl;
    @BindView(R.id.tv_freeze_balance)
    TextView tv_freeze_balance;
    @BindView(R.id.iv)
    ImageView iv;
    //个人信息
    JSONObject userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        // statusBarDarkFont(false) asks for light status-bar text and icons.
        getStatusBarConfig().statusBarDarkFont(false)
                .init();
        setOnClickListener(
                R.id.tv_detail,
                R.id.tv_zhuanru,
                R.id.tv_withdraw,
                R.id.ll_zhuanzhang,
                R.id.ll_tuibishang,
                R.id.ll_bankcard,
                R.id.ll_bzj
        );

        Glide.with(this)
                .load(R.mipmap.diamond)
                .into(iv);
    }

    @Override
    protected void initData() {
        loadWalletInfo();
        // Paired with unregister in onDestroy. EventBus throws if the same object is registered
        // twice, so initData must run only once per instance.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        String notice = "温馨提示：阿里推推用户虚拟资产安全根据《中国人民财产股份有限公司资金安全承保条例》进行承保。";
        String title = "《中国人民财产股份有限公司资金安全承保条例》";
        // The span range is the title's position inside the notice. If the text changes so title is
        // no longer contained, indexOf returns -1 and setSpan fails.
        int titleIndex = notice.indexOf(title);
        SpannableString spannableString = new SpannableString(notice);
        // Both spans cover the same range: the colour marks the title, and UnderwritingRuleSpan is
        // attached to exactly those characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5266ff")), titleIndex, titleIndex + title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderwritingRuleSpan(this), titleIndex, titleIndex + title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tl.setText(spannableString);
        // A transparent highlight colour hides the press highlight drawn by
        // LinkMovementMethod.
        tv_tl.setHighlightColor(Color.TRANSPARENT);
        tv_tl.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // Capital details open even before userInfo has loaded.
                startActivity(CapitalDetailActivity.class);
                break;
            case R.id.tv_zhuanru:
                if (userInfo == null) return;
                // This verification gate repeats in four cases: the three booleans must all be
                // true and "leader" must be a non-null object. For example, with identity and bank
                // card verified but bound_wechat false, the "请完善认证信息" dialog is shown instead.
                if (userInfo.getBoolean("id_card_verified") && userInfo.getBoolean("bank_card_verified") && userInfo.getBoolean("bound_wechat") && userInfo.getJSONObject("leader") != null) {
                    startActivity(TransferInActivity.class);
                } else {
                    // No cancel text is set, and the confirm action is handled by
                    // WalletRenzhengListener.
                    new ConfirmDialog
                            .Builder(this)
                            .setTitle("提示")
                            .setMessage("请完善认证信息")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setAutoDismiss(false)
                            .setListener(new WalletRenzhengListener(this))
                            .show();
                }

                break;
            case R.id.tv_withdraw:
                if (userInfo == null) return;
                // Withdrawal has an extra switch, userInfo.xxx.withdraw. When it is false, a
                // maintenance warning dialog is shown before verification is checked at all.
                if (userInfo.getJSONObject("xxx").getBoolean("withdraw")) {
                    if (userInfo.getBoolean("id_card_verified") && userInfo.getBoolean("bank_card_verified") && userInfo.getBoolean("bound_wechat") && userInfo.getJSONObject("leader") != null) {
                        startActivity(WithdrawActivity.class);
                    } else {
                        new ConfirmDialog
                                .Builder(this)
                                .setTitle("提示")
                                .setMessage("请完善认证信息")
                                .setConfirm("确定")
                                .setCancel(null)
                                .setAutoDismiss(false)
                                .setListener(new WalletRenzhengListener(this))
                                .show();
                    }
                } else {
                    new ToastDialog.Builder(this).setType(ToastDialog.Type.WARN)
                            .setMessage("系统维护中，稍后再来")
                            .show();
                }

                break;
            case R.id.ll_zhuanzhang:
                if (userInfo == null) return;
                // Level "T0" blocks transfers with a toast before the verification gate is
                // reached; any other level continues.
                if (userInfo.getString("level").equals("T0")) {
                    toast("您未签约，不能转账");
                    return;
                }
                if (userInfo.getBoolean("id_card_verified") && userInfo.getBoolean("bank_card_verified") && userInfo.getBoolean("bound_wechat") && userInfo.getJSONObject("leader") != null) {
                    Intent intent = new Intent(this, ZhuanzhangActivity.class);
                    // ZhuanzhangActivity receives the balance from the latest loaded userInfo as a
                    // string extra named "money".
                    intent.putExtra("money", userInfo.getString("balance"));
                    startActivity(intent);
                } else {
                    new ConfirmDialog
                            .Builder(this)
                            .setTitle("提示")
                            .setMessage("请完善认证信息")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setAutoDismiss(false)
                            .setListener(new WalletRenzhengListener(this))
                            .show();
                }

                break;
            case R.id.ll_bankcard:
                if (userInfo == null) return;
                Intent intent = new Intent(this, BankCardListActivity.class);
                // The bank card list skips the verification gate and only needs userInfo loaded,
                // from which it takes the real name.
                intent.putExtra("realname", userInfo.getString("real_name"));
                startActivity(intent);
                break;
            case R.id.ll_bzj:
                if (userInfo == null) return;
                if (userInfo.getBoolean("id_card_verified") && userInfo.getBoolean("bank_card_verified") && userInfo.getBoolean("bound_wechat") && userInfo.getJSONObject("leader") != null) {
                    // For verified users this sends a DEPOSIT request, and WalletEnableCallback
                    // handles the result.
                    loadDepositStatus();
                } else {
                    new ConfirmDialog
                            .Builder(this)
                            .setTitle("提示")
                            .setMessage("请完善认证信息")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setAutoDismiss(false)
                            .setListener(new WalletRenzhengListener(this))
                            .show();
                }

                break;
            case R.id.ll_tuibishang:
                if (userInfo == null) return;
                Intent tuibishangIntent = new Intent(this, TuibishangActivity.class);
                // This action also skips the gate and passes the user's level string on.
                tuibishangIntent.putExtra("level", userInfo.getString("level"));
                startActivity(tuibishangIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Called at start-up and by onGetMessage; every reload goes through WalletActivityCallback.
     */
    private void loadWalletInfo() {
        HttpClient.get(
                ApiConstants.USER_INFO,
                new WalletActivityCallback(this)
        );
    }

    private void loadDepositStatus() {
        HttpClient.get(
                ApiConstants.DEPOSIT,
                new WalletEnableCallback(this)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData, so the destroyed activity stops receiving
        // events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 消息事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // All three event names lead to the same reload. ZhuanzhangCallback posts "refresh_money"
        // after a successful transfer, so a transfer makes this screen reload user info. Any other
        // message is ignored.
        if (messageWrap.message.equals("refresh_money")) {
            loadWalletInfo();
        } else if (messageWrap.message.equals("refresh_verification")) {
            loadWalletInfo();
        }else if ("withdraw".equals(messageWrap.message)){
            loadWalletInfo();
        }
    }
}
