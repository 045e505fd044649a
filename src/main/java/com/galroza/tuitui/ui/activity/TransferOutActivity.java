/*
 * Lets the user transfer an amount out, with the available balance taken from the "money" intent
 * extra. initData shows that balance, registers for EventBus events and loads user info through
 * BoundPasswordCallback. On submit, onClick requires payPasswordSet, rejects the text "0", pads
 * the amount to two decimals and opens PayPasswordDialog with TransferOutInputListener.
 * requestTransfer posts an amount and password to the transfer-out endpoint, and onDestroy
 * unregisters from EventBus.
 */
package com.galroza.tuitui.ui.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.DecimalInputFilter;
import app.util.HttpClient;
import app.lib.core.helper.InputTextHelper;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOutActivity extends MyActivity {


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_money)
    EditText et_money;
    /**
     * Raw text of the "money" extra; the tv_all button parses it with Float.parseFloat, so it must
     * be a number string.
     */
    private String money;
    BaseDialog passwordDialog;
    /**
     * Starts false, and onGetMessage sets it true on a "payPassword" event; until it is true,
     * submit shows the set-password prompt instead of the amount dialog.
     */
    boolean payPasswordSet;
    String inputAmount;


    private void loadUserInfo() {
        HttpClient.get(ApiConstants.USER_INFO, new BoundPasswordCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_out;
    }

    @Override
    protected void initView() {

        InputTextHelper.with(this).addView(et_money).setMain(btn_commit).build();

        setOnClickListener(new int[]{R.id.btn_commit, R.id.tv_all});

        Glide.with(this).load(R.mipmap.diamond).into(iv);

    }

    @Override
    protected void initData() {

        InputFilter[] filters = {new DecimalInputFilter()};
        et_money.setFilters(filters);

        money = getIntent().getStringExtra("money");
        // Prepends a fixed label to the balance; TransferInActivity strips this same literal when
        // copying its balance text.
        tv_money.setText("\u53ef\u8f6c\u51fa\u4f59\u989d" + money);

        EventBus.getDefault().register(this);

        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        if (message.message.equals("payPassword")) {
            payPasswordSet = true;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // The balance is copied into the field only when it parses above zero, so "0.00"
                // leaves the field unchanged.
                if (Float.parseFloat(money) > 0) {
                    et_money.setText(money);
                }
                break;
            case R.id.btn_commit:
                // Unlike the transfer-in screen there is no agreement checkbox here, so the
                // password check is the first gate on submit.
                if (!payPasswordSet) {
                    new ConfirmDialog.Builder(this)
                            .setTitle("\u63d0\u793a")
                            .setMessage("\u8bf7\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801")
                            .setConfirm("\u786e\u5b9a")
                            .setCancel(null)
                            .setCancelable(false)
                            .setListener(new TransferOutDialogListener(this))
                            .show();
                    return;
                }

                inputAmount = "" + et_money.getText();
                // Only the exact text "0" is rejected; other input goes on to padding.
                if (inputAmount.equals("0")) {
                    toast("\u8f93\u5165\u91d1\u989d\u9519\u8bef");
                    return;
                }

                // Pad the amount to two decimal places
                if (inputAmount.contains(".")) {
                    // Same rule as transfer-in: "7." becomes "7.00", "7.5" becomes "7.50", "7"
                    // becomes "7.00", and two or more decimals are left as they are.
                    if (inputAmount.length() - inputAmount.indexOf(".") == 1) {
                        inputAmount += "00";
                    } else if (inputAmount.length() - inputAmount.indexOf(".") == 2) {
                        inputAmount += "0";
                    }
                } else {
                    inputAmount += ".00";
                }

                new PayPasswordDialog.Builder(this)
                        .setTitle(getString(R.string.pay_title))
                        .setSubTitle("\u8f6c\u51fa\u91d1\u989d").setMoney(inputAmount)
                        .setListener(new TransferOutInputListener(this))
                        .show();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    void requestTransfer(String amount, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("password", password);

        // The reply is handled by TransferOutCallback, built with this activity.
        HttpClient.post(ApiConstants.TRANSFER_OUT, params, null, new TransferOutCallback(this));
    }
}
