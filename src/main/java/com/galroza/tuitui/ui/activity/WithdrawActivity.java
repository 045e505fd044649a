/*
 * Runs the withdrawal screen: it loads the withdrawal info, takes an amount, previews the fee and
 * submits after a pay-password dialog. initData registers on EventBus, attaches a decimal input
 * filter and requests WITHDRAW_INFO through WithdrawInfoCallback, or opens login when no token is
 * saved. Commit checks hasPayPassword, which a "payPassword" EventBus message can set to true. It
 * then pads the amount to two decimals, computes the fee from feeConfig for the checked d/t radio,
 * and shows PayPasswordDialog. The card comes back through onActivityResult, and onDestroy
 * unregisters from EventBus.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.ApiConstants;
import app.lib.core.helper.InputTextHelper;
import app.util.DecimalInputFilter;
import app.util.HttpClient;
import app.util.PrefUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.BankCard;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;
import com.galroza.tuitui.ui.dialog.MenuDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 提现页
 */
public class WithdrawActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    @BindView(R.id.rb_d)
    RadioButton rb_d;

    @BindView(R.id.rb_t)
    RadioButton rb_t;

    @BindView(R.id.tv_withdraw_rule)
    TextView tv_withdraw_rule;

    private List<BankCard> bankCards = new ArrayList<>();

    private List<String> bankNames = new ArrayList<>();

    /**
     * Filled from the card-picking result in onActivityResult and sent as bank_card_id by
     * withdraw.
     */
    String bankCardId;

    /**
     * Gates commit: while false, a set-password prompt is shown instead of the pay dialog. A
     * "payPassword" event sets it to true.
     */
    boolean hasPayPassword;

    JSONObject userInfo;
    JSONObject feeConfig;

    /**
     * Padded amount string built in onClick; for example, "12.5" becomes "12.50".
     */
    String amount;

    BaseDialog dialog;

    /**
     * Without a saved token, opens the login screen and skips the request.
     */
    private void loadWithdrawInfo() {
        if("".equals(PrefUtils.getString(this, "token", ""))){
            startActivity(LoginActivity.class);
            return;
        }


        HttpClient.get(ApiConstants.WITHDRAW_INFO, new WithdrawInfoCallback(this));
    }

    @Override
    public void onRightClick(View view) {
        startActivity(WithdrawDetailActivity.class);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:

                // Stops here when no pay password is set. The prompt has no cancel button and does
                // not auto-dismiss, so closing it is left to its listener.
                if(!hasPayPassword) {
                    new ConfirmDialog.Builder(WithdrawActivity.this)
                            .setTitle("提示")
                            .setMessage("请设置支付密码")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setAutoDismiss(false)
                            .setListener(new WithdrawPasswordPromptListener(this))
                            .show();
                    return;
                }


                amount = et_money.getText() + "";

                // 金额补足两位小数
                if(amount.contains(".")){
                    if(amount.length() - amount.indexOf(".") == 1){
                        amount += "00";
                    }else if(amount.length() - amount.indexOf(".") == 2){
                        amount += "0";
                    }
                }else{
                    amount += ".00";
                }



                // Percentage and flat fees for each withdrawal type. feeConfig must already be
                // loaded when commit is handled, because these reads are unguarded.
                float d_handing_fee_percentage = feeConfig.getFloat("d_arrive_handing_fee");
                float d_single_handing_fee = feeConfig.getFloat("d_single_handing_fee");
                float t_handing_fee_percentage = feeConfig.getFloat("t_arrive_handing_fee");
                float t_single_handing_fee = feeConfig.getFloat("t_single_handing_fee");

                double handing_fee = 0;

                // Fee = amount × percentage / 100 + flat fee, rounded half-up to cents. For
                // example, 100.00 at 0.6 plus 2 gives 0.6 + 2 = 2.60. The arithmetic runs in float
                // before BigDecimal, and the fee stays 0 if neither radio is checked.
                if(rb_d.isChecked()){
                    BigDecimal fee;

                    fee = new BigDecimal(Float.parseFloat(amount)*d_handing_fee_percentage/100f+d_single_handing_fee);
                    handing_fee = fee.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }else if(rb_t.isChecked()){
                    BigDecimal fee;
                    fee = new BigDecimal(Float.parseFloat(amount)*t_handing_fee_percentage/100f+t_single_handing_fee);
                    handing_fee = fee.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }

                DecimalFormat df;

                // "#.00" drops the leading zero, so fees under 1 use "0.00" to show 0.50 instead
                // of .50.
                if(handing_fee >= 1){
                    df = new DecimalFormat("#.00");
                }else{
                    df = new DecimalFormat("0.00");
                }

                // Shows the padded amount and formatted fee. What happens on confirm is left to
                // WithdrawConfirmListener.
                new PayPasswordDialog.Builder(WithdrawActivity.this)
                        .setTitle(getString(R.string.pay_title))
                        .setSubTitle("提现金额")
                        .setMoney(amount)
                        .setFee(df.format(handing_fee)+"")
                        .setListener(new WithdrawConfirmListener(this))
                        .show();

                break;
            case R.id.tv_all:
                // Copies the balance into the input only when it parses above zero. The balance
                // text must be numeric, or parseFloat throws.
                if(Float.parseFloat(tv_money.getText()+"") > 0) {
                    et_money.setText(tv_money.getText() + "");
                }
                break;
            case R.id.tv_bank:

                // Offers two payout methods, and any pick is handled by
                // FeatureUnavailableListener.
                new MenuDialog.Builder(this)
                        .setList(new ArrayList(Arrays.asList("微信提现", "银行卡提现")))
                        .setListener(new FeatureUnavailableListener(this))
                        .show();



                break;
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // Set before any input, so et_money only receives text that DecimalInputFilter accepts.
        InputFilter[] filters = {new DecimalInputFilter()};
        et_money.setFilters(filters);

        loadWithdrawInfo();
    }

    @Override
    protected void initView() {

        InputTextHelper.with(this).addView(et_money).setMain(btn_commit).build();

        setOnClickListener(
                R.id.btn_commit,
                R.id.tv_all,
                R.id.tv_bank
        );

        Glide.with(this).load(R.mipmap.diamond).into(iv);

        String ruleText = "请你提现前务必审慎阅读《提现协议》";
        // Both the red color and WithdrawRuleSpan cover just the bracketed title inside the
        // sentence. LinkMovementMethod below is what lets the clickable span receive taps.
        int index = ruleText.indexOf("《提现协议》");
        SpannableString spannableString = new SpannableString(ruleText);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
        spannableString.setSpan(span, index, index + "《提现协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new WithdrawRuleSpan(this), index, index + "《提现协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_rule.setText(spannableString);
        tv_rule.setHighlightColor(Color.TRANSPARENT); //点击后的高亮颜色设为透明
        tv_rule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 2 marks a returned card. The card number is greyed by
        // finding its parenthesised form in the full text; for example, "Bank(1234)" greys index 4
        // to 10.
        if(requestCode ==1  && resultCode == 2){
            String text = data.getStringExtra("bank") + "("+data.getStringExtra("card_no")+")";
            String cardNo = "("+data.getStringExtra("card_no")+")";
            int start = text.indexOf(cardNo);
            SpannableString span;
            span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),start, start+cardNo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_bank.setText(span);

            bankCardId = data.getStringExtra("id");
        }
    }



    /**
     * Sends single=1 or success=1 according to type, and no parameters for any other type. The
     * type is also passed on to WithdrawStatusCallback.
     */
    private void updateStatus(String type){
        HashMap<String, Object> params = new HashMap<>();
        if(type.equals("single")){
            params.put("single", 1);
        }else if(type.equals("success")){
            params.put("success", 1);
        }
        HttpClient.getWithParams(ApiConstants.WITHDRAW_STATUS, params, null, new WithdrawStatusCallback(this, type));
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message){
        // Runs on the main thread per the subscription, and any other message text is ignored.
        if(message.message.equals("payPassword")){
            this.hasPayPassword = true;
        }
    }






    /**
     * 提现
     */
    void withdraw(String amount,String password) {
        // The POST body holds the padded amount, the chosen card id, the type d or t (left out if
        // neither radio is checked) and the password. The response goes to WithdrawCallback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("bank_card_id", bankCardId);
        if(rb_d.isChecked()) {
            params.put("type", "d");
        }else if(rb_t.isChecked()){
            params.put("type", "t");
        }
        params.put("password",  password);
        HttpClient.post(ApiConstants.WITHDRAW, params, null, new WithdrawCallback(this));
    }

}
