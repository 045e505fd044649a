/*
 * Payment screen that upgrades the user to the level passed in the intent, paying with an in-app
 * balance or with Alipay. initData registers for EventBus, reads the "level" and "money" extras
 * and loads user info if a token is stored; with no token it opens login instead. onClick keeps
 * the two radio buttons mutually exclusive and blocks Alipay while alipayAvailable is false.
 * Balance payment first requires passwordSet, which a "payPassword" event can switch on. It then
 * asks for the payment password, while the Alipay path posts submitPayment directly. onDestroy
 * unregisters from EventBus.
 */
package com.galroza.tuitui.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.HttpClient;
import app.util.PrefUtils;

import app.api.ApiConstants;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;
import com.galroza.tuitui.ui.dialog.ToastDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 开通界面
 */
public class PayActivity extends MyActivity {
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rb_ttb)
    RadioButton  rb_ttb;
    @BindView(R.id.rb_alipay)
    RadioButton  rb_alipay;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_id)
    TextView tv_id;
    /**
     * Selects the Alipay endpoint in onClick: "T0" picks PAY_T0.
     */
    String payType;
    private String level;
    String money;

    private static final int REQUEST_CODE = 1;
    boolean passwordSet;
    boolean alipayAvailable;

    /**
     * Holds the loading dialog shown while a request is in flight.
     */
    com.hjq.base.BaseDialog loadingDialog;

    private void checkLoginAndLoad() {
        // A missing token is stored as "", so an empty value sends the user to login and skips the
        // user-info request.
        if ("".equals(PrefUtils.getString(this, "token", ""))) {
            startActivity(LoginActivity.class);
        } else HttpClient.get(ApiConstants.USER_INFO, new PayInfoCallback(this));
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
       // Registration is paired with the unregister in onDestroy so the destroyed activity stops
       // receiving events.
       EventBus.getDefault().register(this);
        Intent intent = getIntent();
        level= intent.getStringExtra("level");
        money=intent.getStringExtra("money");
        checkLoginAndLoad();

    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.ll_ttb, R.id.ll_alipay, R.id.rb_ttb, R.id.rb_alipay, R.id.tv_pay);
        Glide.with(this).load(R.mipmap.diamond).into(iv);
    }


    @Override
    public void onClick(View v) {
        // This check runs before the switch, so taps on both the Alipay row and its button are
        // stopped. Unchecking undoes the check the RadioButton applied to itself.
        if ((v.getId() == R.id.rb_alipay||v.getId()==R.id.ll_alipay)&&(!alipayAvailable)){
            rb_alipay.setChecked(false);
            new ToastDialog.Builder(this).setType(ToastDialog.Type.WARN).setMessage("今日支付宝签约名额已满，请明日00:00后重试").show();
        }else
            switch (v.getId()) {
                // Each branch unchecks the other option, so the two buttons behave as one choice.
                case R.id.ll_ttb:
                    rb_alipay.setChecked(false);
                    rb_ttb.setChecked(true);
                    break;
                case R.id.ll_alipay:
                    rb_ttb.setChecked(false);
                    rb_alipay.setChecked(true);
                    break;
                case R.id.rb_ttb:
                    rb_alipay.setChecked(false);
                    break;
                case R.id.rb_alipay:
                    rb_ttb.setChecked(false);
                    break;
                case R.id.tv_pay:
                    if (rb_ttb.isChecked()) {
                        // Without a payment password, a non-cancelable prompt is shown and its
                        // listener handles setting the password.
                        if (!passwordSet) {
                            new ConfirmDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("请设置支付密码")
                                    .setConfirm("确定")
                                    .setCancel(null)
                                    .setCancelable(false)
                                    .setListener(new ResetPasswordPromptListener(this))
                                    .show();
                        } else {
                            // Drops the last two characters of the price text, then pads to two
                            // decimals. For example, "12.5" gives 12.50, "12." gives 12.00 and
                            // "12" gives 12.00, while "12.34" is left as is.
                            money=(""+tv_price.getText()).substring(0,(""+tv_price.getText()).length()-2);
                            if (money.contains(".")){
                                if (money.length()-money.indexOf(".")==1){
                                    money=money+"00";
                                }else if (money.length()-money.indexOf(".")==2){
                                    money=money+"0";
                                }
                            }else {
                                money=money+".00";
                            }
                            new PayPasswordDialog.Builder(this)
                                    .setTitle(getString(R.string.pay_title))
                                    .setSubTitle("支付金额")
                                    .setMoney(money)
                                    .setListener(new PayConfirmListener(this))
                                    .show();
                        }


                    } else {
                        // Alipay path: payType "T0", compared ignoring case, uses PAY_T0, and any
                        // other value uses PAY. No password is sent.
                        if (payType.equalsIgnoreCase("T0")){
                            submitPayment(ApiConstants.PAY_T0,null);
                        }else  submitPayment(ApiConstants.PAY, null);


                    }
                    break;
                default:
                    break;
            }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Only the "payPassword" message is handled. It lets the next balance payment skip the
        // set-password prompt.
        if (messageWrap.message.equals("payPassword")){
            passwordSet=true;
        }
    }






    /**
     * payment_method is "ali" or "gold" depending on which button is checked. If neither is
     * checked, the key is left out. The password is added only when one is given, and the same
     * callback handles both payment routes.
     */
    void submitPayment(String apiUrl, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("target", level);
        if (rb_alipay.isChecked())
            params.put("payment_method", "ali");
        if (rb_ttb.isChecked())
            params.put("payment_method", "gold");
        if (password != null)
            params.put("password", password);

        HttpClient.post(apiUrl, params, null, new AlipayPayCallback(this));
    }

}
