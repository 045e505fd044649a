/*
 * Fragment that shows the user's balance and income figures. It offers a toggle that masks them,
 * pull-to-refresh, and buttons to transfer in or out, open a details menu, open a help screen or
 * open customer-service chat. Income and verification data are requested through HttpClient with
 * callback objects built from this fragment; userInfo, incomeInfo and realNameVerified are
 * package-visible, so other classes in this package can set them. initView registers the fragment
 * on the EventBus and starts both loads, and onDestroy unregisters it. Posted events re-run the
 * loads, and every button except the eye toggle sends a user with no stored token to login first.
 */
package app.task.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.LoginActivity;
import com.galroza.tuitui.ui.activity.QuestionActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiConstants;
import app.popup.MenuPopup;
import app.util.HttpClient;
import app.util.PrefUtils;

import java.util.HashMap;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MoneyFragment extends BaseFragment<HomeActivity> {
    @BindView(R.id.ll_tomorrow)
    LinearLayout ll_tomorrow;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_all_income)
    TextView tv_all_income;
    @BindView(R.id.tv_yesterday_income)
    TextView tv_yesterday_income;
    @BindView(R.id.tv_tomorrow_income)
    TextView tv_tomorrow_income;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_tl)
    TextView tv_tl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    //缓存个人的信息
    JSONObject userInfo;
    //每日的收入信息
    JSONObject incomeInfo;
    //隐藏 或 显示金额信息
    boolean eyeOff;//默认是显示金额的信息
    private boolean loaded;
    //是否有过实名认证
    boolean realNameVerified;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_day_percent)
    TextView tv_day_percent;

    public static MoneyFragment newInstance() {
        return new MoneyFragment();
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money;
    }

    //开启美洽的客服服务
    private void openCustomerService() {
        // Without storage write permission the chat is not opened; the permission is requested
        // with code 1, and onRequestPermissionsResult matches that code to call this method again
        // once it is granted.
        if (ContextCompat.checkSelfPermission(getAttachActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // With no cached profile the chat opens without client details. Otherwise name, avatar
            // and phone go in as client info and union_id as the customized id, so the session is
            // tied to the account.
            if (userInfo == null) {
                Intent intent = new com.meiqia.meiqiasdk.util.MQIntentBuilder(getAttachActivity()).build();
                startActivity(intent);
                return;
            }
            //客户信息
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", userInfo.getString("name"));
            clientInfo.put("avatar", userInfo.getString("avatar"));
            clientInfo.put("tel", userInfo.getString("phone"));
            Intent intent = new com.meiqia.meiqiasdk.util.MQIntentBuilder(getAttachActivity()).setCustomizedId(userInfo.getString("union_id")).setClientInfo(clientInfo).build();
            startActivity(intent);
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        // Only request code 1 is handled. An empty grantResults, as when the request is cancelled,
        // counts as a denial and shows a message instead of retrying.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCustomerService();
            } else {
                com.meiqia.meiqiasdk.util.MQUtils.show(getAttachActivity(), "当前没有媒体访问权限");
            }
        }
    }

    final void loadIncomeInfo() {
        // The callback is built from this fragment; the request is sent whether or not a token is
        // stored.
        HttpClient.request(ApiConstants.INCOME_INFO, new IncomeRequestCallback(this));
    }

    final void loadVerifyInfo() {
        //判断是否登录
        if ("".equals(PrefUtils.getString(getAttachActivity(), "token", ""))) return;
        HttpClient.request(ApiConstants.VERIFY_INFO, new VerifyInfoCallback(this));
    }

    //转入(1)或转出(2)
    private void checkTransfer(int type) {
        // type is 1 for transfer in and 2 for transfer out, as chosen in onClick, and is handed to
        // the callback along with this fragment.
        HttpClient.request(ApiConstants.TRANSFER_CHECK, new TransferCheckCallback(this, type));
    }

    @Override
    protected void initView() {
        // The masking state is restored before any data arrives; the default of false shows the
        // amounts.
        eyeOff = PrefUtils.getBoolean(getAttachActivity(), "eyeOff", false);
        // Paired with the unregister in onDestroy, so onGetMessage receives events only between
        // these two calls.
        EventBus.getDefault().register(this);

        //加载转赚收入信息
        loadIncomeInfo();
        //加载用户信息
        loadVerifyInfo();

        // Only pull-to-refresh is used; load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new MoneyRefreshListener(this));
        String text = "温馨提示：示例应用用户虚拟资产安全根据《中国人民财产股份有限公司资金安全承保条例》进行承保。";
        String setTxt = "《中国人民财产股份有限公司资金安全承保条例》";
        // setTxt appears word for word inside text, so indexOf finds it and both spans cover start
        // to start + setTxt.length().
        int start = text.indexOf("《中国人民财产股份有限公司资金安全承保条例》");
        SpannableString spannableString = new SpannableString(text);
        // Colour and click spans share one range; SPAN_EXCLUSIVE_INCLUSIVE would stretch them over
        // text inserted at the range's end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5266ff")), start, start + setTxt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderwritingRuleSpan(this), start, start + setTxt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tl.setText(spannableString);
        // The transparent highlight hides the tap highlight on the link, and LinkMovementMethod is
        // what lets the span receive taps at all.
        tv_tl.setHighlightColor(Color.TRANSPARENT);
        tv_tl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // Each listed id is sent to onClick, which branches on the view id.
        setOnClickListener(
                R.id.iv_eye,
                R.id.iv_right,
                R.id.tv_out,
                R.id.tv_in,
                R.id.tv_question,
                R.id.tv_kf);
        // Glide loads the local diamond image into iv.
        Glide.with(getAttachActivity()).load(R.mipmap.diamond).into(iv);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        //判断是否登录
        if ("".equals(PrefUtils.getString(getAttachActivity(), "token", "")) && view.getId() != R.id.iv_eye) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            //显示隐藏金额
            case R.id.iv_eye: {
                // Unmasking fills the four views from incomeInfo: total_income goes to all income,
                // total_amount to total, yesterday_income to yesterday and estimated_earn to
                // tomorrow. If income has not loaded yet, the views keep the masked text. Masking
                // writes ** to all four whether or not data exists.
                if (eyeOff) {
                    iv_eye.setImageResource(R.mipmap.icon_eye_on);
                    eyeOff = false;
                    if (incomeInfo != null) {
                        tv_all_income.setText(incomeInfo.getString("total_income"));
                        tv_total.setText(incomeInfo.getString("total_amount"));
                        tv_yesterday_income.setText(incomeInfo.getString("yesterday_income"));
                        tv_tomorrow_income.setText(incomeInfo.getString("estimated_earn"));
                    }
                } else {
                    iv_eye.setImageResource(R.mipmap.icon_eye_off);
                    eyeOff = true;
                    tv_all_income.setText("**");
                    tv_yesterday_income.setText("**");
                    tv_total.setText("**");
                    tv_tomorrow_income.setText("**");
                }
                // Saved so that initView restores the same state the next time the fragment is
                // built.
                PrefUtils.putBoolean(getAttachActivity(), "eyeOff", eyeOff);
                break;
            }
            case R.id.iv_right: {
                //显示资金明细菜单
                new MenuPopup.Builder(getAttachActivity())
                        .setList(new String[]{"资金明细"})
                        .setListener(new MoneyDetailClickListener(this))
                        .showAsDropDown(view);
                break;
            }
            case R.id.tv_out: {
                //转出
                if (realNameVerified) {
                    if (userInfo.getBoolean("bound_payment_password"))
                        checkTransfer(2);
                    else
                        new ConfirmDialog.Builder(getAttachActivity())
                                .setTitle("提示")
                                .setMessage("请设置支付密码")
                                .setConfirm("确定")
                                .setCancel(null)
                                .setCancelable(false)
                                .setListener(new PasswordResetDialogCallback(this)).show();
                } else
                    new ConfirmDialog.Builder(getAttachActivity())
                            .setTitle("提示")
                            .setMessage("请完善认证信息")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setCancelable(false)
                            .setListener(new VerifyDialogListener(this)).show();
                break;
            }
            case R.id.tv_in: {
                //转入
                if (realNameVerified) {
                    if (userInfo.getBoolean("bound_payment_password")) {
                        checkTransfer(1);
                    } else {
                        new ConfirmDialog.Builder(getAttachActivity())
                                .setTitle("提示")
                                .setMessage("请设置支付密码")
                                .setConfirm("确定")
                                .setCancel(null)
                                .setCancelable(false)
                                .setListener(new PasswordResetDialogAction(this)).show();
                    }
                } else
                    new ConfirmDialog.Builder(getAttachActivity())
                            .setTitle("提示")
                            .setMessage("请完善认证信息")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setCancelable(false)
                            .setListener(new VerifyDialogCallback(this)).show();
                break;
            }
            case R.id.tv_question:
                startActivity(QuestionActivity.class);
                break;
            case R.id.tv_kf: {
                openCustomerService();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        // login_success and refresh_money reload both income and verification data;
        // refresh_verification and payPassword reload only verification. Delivery happens on the
        // main thread.
        if (wrap.message.equals("login_success")
                || wrap.message.equals("refresh_money")) {
            loadIncomeInfo();
            loadVerifyInfo();
        }
        if (wrap.message.equals("refresh_verification") || wrap.message.equals("payPassword"))
            loadVerifyInfo();
    }
}
