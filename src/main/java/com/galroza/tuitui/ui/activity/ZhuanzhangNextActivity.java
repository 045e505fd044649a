/*
 * Second step of a transfer: it shows the recipient passed in the intent, takes an amount and an
 * optional remark, and submits them with a pay password. initView stores the "account" extra,
 * which is sent with each request, and starts the user info load through ZhuanzhangNextCallback. A
 * tap on the transfer button checks payPasswordSet, validates the amount and pads it to two
 * decimals, then opens PayPasswordDialog. The activity receives EventBus events between initData
 * and onDestroy.
 */
package com.galroza.tuitui.ui.activity;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.DecimalInputFilter;
import app.util.HttpClient;
import app.util.StringUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanzhangNextActivity extends MyActivity {

    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Starts false, and onClick refuses to open the password dialog until it becomes true, for
     * example through the "payPassword" event handled in onGetMessage.
     */
    boolean payPasswordSet;
    BaseDialog loadingDialog;
    /**
     * Holds the amount as normalised in onClick, so later steps read the padded text, for example
     * "5.10" rather than "5.1".
     */
    String amount;
    /**
     * Recipient account from the intent's "account" extra, set in initView and sent as the account
     * in both the check request and the submit request.
     */
    String account;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanzhang_next;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sends the account read in initView, the normalised amount and the password. The remark is
     * sent only when it is non-empty.
     */
    void submitTransfer(String amount, String payPassword) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("amount", amount);
        if (StringUtils.isNotEmpty(et_remark.getText() + "")){
            map.put("user_remark", et_remark.getText() + "");
        }
        map.put("password", payPassword);

        HttpClient.post(ApiConstants.TRANSFER_SUBMIT, map, null, new ZhuanzhangCallback(this));
    }

    /**
     * The submit is sent only from this request's success callback, so an error or failure here
     * submits nothing; a rejection shows the server's message.
     */
    private void queryTransferCheck(String payPassword) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        // The check sends only the account, so it does not depend on the amount or password; those
        // are used only after the check succeeds.
        HttpClient.post(ApiConstants.TRANSFER_CHECK, map, null, new HttpClient.HttpCallback() {
            @Override
            public void onError(String response) throws Exception {
                toast(JSON.parseObject(response).getString("message"));
            }

            @Override
            public void onSuccess(String response) throws Exception {
                submitTransfer(amount, payPassword);
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    @Override
    protected void initView() {
        loadUserInfo();
        setOnClickListener(R.id.tv_zhuanzhang);
        // The "account" extra fills both the label and the account field. The avatar, the balance
        // hint and the lookup in loadRecipient read other extras.
        account = getIntent().getStringExtra("account");
        tv_id.setText("ID:" + account);
        Glide.with(this).load(getIntent().getStringExtra("avatar")).circleCrop().into(iv_photo);
        // setFilters replaces the whole filter array, so any filters the layout declares for
        // et_money no longer apply.
        InputFilter[] filters = {new DecimalInputFilter()};
        et_money.setFilters(filters);
        SpannableString hint = new SpannableString("可转账余额" + getIntent().getStringExtra("money"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        hint.setSpan(sizeSpan, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_money.setHint(hint);
        Glide.with(this).load(R.mipmap.diamond).into(iv);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_zhuanzhang) {
            // Without a pay password, the flow stops here with a dialog whose confirm is handled
            // by ResetPasswordDialogListener.
            if (!payPasswordSet) {
                new ConfirmDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("请设置支付密码")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel(null)
                        .setCancelable(false)
                        .setListener(new ResetPasswordDialogListener(this))
                        .show();
                return;
            }

            // An empty field is caught before amount is overwritten, so in that case amount keeps
            // its previous value.
            if ("".equals(et_money.getText() + "")) {
                toast("请输入转账金额");
                return;
            }

            amount = et_money.getText() + "";
            // Only the exact text "0" is rejected here; all other inputs go on to padding.
            if (amount.equals("0")) {
                toast("输入金额错误");
                return;
            }
            // Pads the amount to two decimals by counting the characters from the point onward.
            // "5." gives 1 and becomes "5.00", "5.1" gives 2 and becomes "5.10", "5.12" gives 3
            // and stays as is, and "5" with no point becomes "5.00".
            if (amount.contains(".")) {
                if (amount.length() - amount.indexOf(".") == 1) {
                    amount = amount + "00";
                } else if (amount.length() - amount.indexOf(".") == 2) {
                    amount = amount + "0";
                }
            } else {
                amount = amount + ".00";
            }
            new PayPasswordDialog.Builder(this)
                    .setTitle(getString(R.string.pay_title))
                    .setSubTitle("转账金额")
                    .setMoney(amount)
                    .setListener(new ZhuanzhangInputListener(this))
                    .show();


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so this screen gets no more events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {

        if (message.message.equals("payPassword")) {
            payPasswordSet = true;
        }
    }

    private void loadUserInfo() {

        HttpClient.get(ApiConstants.USER_INFO, new ZhuanzhangNextCallback(this));
    }

    /** Looks up the recipient passed as "id"; ZhuanzhangNextInfoTask shows it with this balance. */
    void loadRecipient(String balance) {
        // The recipient is looked up by the "id" extra, not by the "account" extra that the
        // transfer requests use.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("account", getIntent().getStringExtra("id"));
        HttpClient.post(ApiConstants.ACCOUNT_CHECK, map, null, new ZhuanzhangRecipientCallback(this, balance));
    }

    /** Shows the balance in the amount field's hint, the way initView shows the "money" extra. */
    void updateBalance(String balance) {
        // A new SpannableString replaces the earlier hint, so the latest balance overwrites the
        // "money" extra shown at start.
        SpannableString hint = new SpannableString("可转账余额" + balance);
        hint.setSpan(new AbsoluteSizeSpan(14, true), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_money.setHint(hint);
    }
}
