/*
 * Lets the user enter an amount to transfer in and submit it with a pay password. initData builds
 * the rule link, registers for EventBus events and loads user info, which decides through
 * payPasswordSet whether submit may go on. On submit, onClick requires the agreement checkbox and
 * a set password, rejects the text "0", pads the amount to two decimals and opens
 * PayPasswordDialog with TransferInInputListener. requestTransfer posts an amount and password to
 * the transfer-in endpoint. onDestroy unregisters from EventBus to pair with the registration in
 * initData.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class TransferInActivity extends MyActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_tl)
    TextView tv_tl;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Package-private and not assigned in this class; the tv_all button copies the shown balance
     * into the amount field only while this is above 0.
     */
    float balance;
    BaseDialog passwordDialog;
    /**
     * Starts false and becomes true from the user info or a "payPassword" event. Until then, submit shows
     * the set-password prompt instead of the amount dialog.
     */
    boolean payPasswordSet;
    /**
     * Holds the padded amount from the latest submit, for example "5" stored as "5.00", so objects
     * given this activity can read it after the dialog opens.
     */
    String inputAmount;

    private void loadUserInfo() {
        HttpClient.get(ApiConstants.USER_INFO, new TransferInCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_in;
    }

    @Override
    protected void initView() {

        InputTextHelper.with(this).addView(et_money).setMain(btn_commit).build();

        // Both ids are routed to onClick below, which switches on the view id.
        setOnClickListener(new int[]{R.id.btn_commit, R.id.tv_all});

        Glide.with(this).load(R.mipmap.diamond).into(iv);

    }

    @Override
    protected void initData() {
        String text = "\u6211\u5df2\u9605\u8bfb\u300a\u4e2d\u56fd\u4eba\u6c11\u8d22\u4ea7\u80a1\u4efd\u6709\u9650\u516c\u53f8\u8d44\u91d1\u5b89\u5168\u627f\u4fdd\u6761\u4f8b\u300b";
        // text and the SpannableString are built from the same literal, so this index is valid for
        // span. Changing one text without the other can leave the span range off or out of bounds.
        int start = text.indexOf("\u300a\u4e2d\u56fd\u4eba\u6c11\u8d22\u4ea7\u80a1\u4efd\u6709\u9650\u516c\u53f8\u8d44\u91d1\u5b89\u5168\u627f\u4fdd\u6761\u4f8b\u300b");
        SpannableString span = new SpannableString("\u6211\u5df2\u9605\u8bfb\u300a\u4e2d\u56fd\u4eba\u6c11\u8d22\u4ea7\u80a1\u4efd\u6709\u9650\u516c\u53f8\u8d44\u91d1\u5b89\u5168\u627f\u4fdd\u6761\u4f8b\u300b");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff5266ff"));
        // 22 is the length of the bracketed rule title
        span.setSpan(colorSpan, start, start + 22, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        TransferRuleSpan clickSpan = new TransferRuleSpan(this);
        span.setSpan(clickSpan, start, start + 22, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_tl.setText(span);
        // LinkMovementMethod routes taps to any ClickableSpan in the text; the transparent
        // highlight stops a colored background from showing while the span is pressed.
        tv_tl.setHighlightColor(Color.TRANSPARENT);
        tv_tl.setMovementMethod(LinkMovementMethod.getInstance());

        // Registration must happen before a "payPassword" event can reach onGetMessage, and
        // onDestroy undoes it; registering the same object twice makes EventBus throw.
        EventBus.getDefault().register(this);

        InputFilter[] filters = {new DecimalInputFilter()};
        et_money.setFilters(filters);

        loadUserInfo();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // Only the exact text "payPassword" changes state, and the flag is never set back to false
        // here, so once true it stays true for this activity.
        if (message.message.equals("payPassword")) {
            payPasswordSet = true;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                if (balance > 0) {
                    // Strips the same label literal that TransferOutActivity prepends to its
                    // balance text, leaving just the number in the field.
                    et_money.setText(("" + tv_money.getText()).replace("\u53ef\u8f6c\u51fa\u4f59\u989d", ""));
                }
                break;
            case R.id.btn_commit:

                // The agreement check comes first, so an unchecked box blocks submit before the
                // password prompt is considered.
                if (!cb.isChecked()) {
                    toast("\u8bf7\u540c\u610f\u300a\u4e2d\u56fd\u4eba\u6c11\u8d22\u4ea7\u80a1\u4efd\u6709\u9650\u516c\u53f8\u8d44\u91d1\u5b89\u5168\u627f\u4fdd\u6761\u4f8b\u300b");
                    return;
                }

                if (!payPasswordSet) {
                    // Shown until payPasswordSet becomes true; the dialog has no cancel button and
                    // cannot be dismissed outside its confirm, leaving PasswordResetListener as
                    // the only way out.
                    new ConfirmDialog.Builder(this)
                            .setTitle("\u63d0\u793a")
                            .setMessage("\u8bf7\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801")
                            .setConfirm("\u786e\u5b9a")
                            .setCancel(null)
                            .setCancelable(false)
                            .setListener(new PasswordResetListener(this))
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
                    // The difference counts the dot plus the digits after it: "12." gives 1 and
                    // becomes "12.00", "12.5" gives 2 and becomes "12.50", and "12.34" gives 3 and
                    // stays as it is.
                    if (inputAmount.length() - inputAmount.indexOf(".") == 1) {
                        inputAmount += "00";
                    } else if (inputAmount.length() - inputAmount.indexOf(".") == 2) {
                        inputAmount += "0";
                    }
                } else {
                    // Input with no dot, such as "12", becomes "12.00".
                    inputAmount += ".00";
                }

                // The padded amount is what the dialog shows, and inputAmount keeps that same
                // text.
                new PayPasswordDialog.Builder(this)
                        .setTitle(getString(R.string.pay_title))
                        .setSubTitle("\u8f6c\u5165\u91d1\u989d").setMoney(inputAmount)
                        .setListener(new TransferInInputListener(this))
                        .show();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends amount and password as the "amount" and "password" params. The reply goes to
     * TransferInSubmitCallback.
     */
    void requestTransfer(String amount, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("password", password);

        // The reply is handled by TransferInSubmitCallback, built with this activity.
        HttpClient.post(ApiConstants.TRANSFER_IN, params, null, new TransferInSubmitCallback(this));
    }
}
