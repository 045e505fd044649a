/*
 * Shows the signed-in user's profile screen and routes its taps to other screens. On start it
 * subscribes to EventBus, shows a loading dialog and requests the profile; pull-to-refresh and
 * certain bus messages request it again. Every tap first checks for a stored token and sends
 * logged-out users to login. Several actions check flags in userInfo first: wallet and withdraw
 * need completed verification, and the wallet also needs a pay password that is checked through
 * submitPassword. Opening customer service first needs storage permission, and the permission
 * result re-enters that flow.
 */
package app.task.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.activity.AddressActivity;
import com.galroza.tuitui.ui.activity.PasswordResetActivity;
import com.galroza.tuitui.ui.activity.FankuiActivity;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.IncomeReportActivity;
import com.galroza.tuitui.ui.activity.LoginActivity;
import com.galroza.tuitui.ui.activity.MessageActivity;
import com.galroza.tuitui.ui.activity.OrdersActivity;
import com.galroza.tuitui.ui.activity.PosterActivity;
import com.galroza.tuitui.ui.activity.QuestionActivity;
import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.activity.SelectPhotoActivity;
import com.galroza.tuitui.ui.activity.SettingActivity;
import com.galroza.tuitui.ui.activity.SignActivity;
import com.galroza.tuitui.ui.activity.TaskListActivity;
import com.galroza.tuitui.ui.activity.TeamActivity;
import com.galroza.tuitui.ui.activity.WithdrawActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;
import com.galroza.tuitui.ui.dialog.ToastDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.PrefUtils;
import butterknife.BindView;

public final class MineFragment extends BaseFragment<HomeActivity> {

    /**
     * Receives the diamond image in initView.
     */
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.iv_ch1)
    ImageView iv_ch1;

    @BindView(R.id.iv_ch2)
    ImageView iv_ch2;

    /**
     * Shows the sign icon; tapping it opens the verification-gated SignActivity flow.
     */
    @BindView(R.id.iv_shengji)
    ImageView iv_shengji;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
@BindView(R.id.iv_k)
ImageView iv_k;
    @BindView(R.id.iv_copyid)
    ImageView iv_copyid;
    @BindView(R.id.iv_copycode)
    ImageView iv_copycode;

    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_month_income)
    TextView tv_month_income;
    @BindView(R.id.tv_yesterday_income)
    TextView tv_yesterday_income;
    @BindView(R.id.tv_sydr)
    TextView tv_sydr;
    @BindView(R.id.tv_tddj)
    TextView tv_tddj;


    @BindView(R.id.tv_daoshi_wx)
    TextView tv_daoshi_wx;

    @BindView(R.id.tv_today_income)
    TextView tv_today_income;
    @BindView(R.id.tv_freeze_balance)
    TextView tv_freeze_balance;
    @BindView(R.id.tv_menoy)
    TextView tv_money;
    @BindView(R.id.tv_dj)
    TextView tv_dj;
    /**
     * Used only for pull-to-refresh; initData turns load-more off.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Profile data read by the click handlers and openCustomerService. Keys read include
     * id_card_verified, bank_card_verified, bound_wechat, leader, bound_wx_pay,
     * bound_payment_password, in_rank, name, avatar, phone, union_id, invite_code and child_count.
     * While it is null, the copy-code, copy-id, avatar and team taps do nothing.
     */
    JSONObject userInfo;

    /**
     * Factory with no arguments; all state comes from the profile request.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Gates the withdraw button. It defaults to false, which shows the maintenance warning until
     * it is set true.
     */
    boolean canWithdraw;
    /**
     * Passed on as the "level" extra when SignActivity is opened.
     */
    String level;
    /**
     * Link copied by iv_copy; while it is null that tap does nothing.
     */
    String shareUrl;
    boolean hasUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Routes taps on these ids to onClick, where the login check runs before any case.
        setOnClickListener(R.id.iv_avatar,R.id.iv_copyid,R.id.iv_copycode,R.id.iv_copy,R.id.tv_withdraw,
                R.id.tv_yesterday_income,  R.id.tv_month_income,R.id.iv_shengji,
                R.id.ll_wallet, R.id.ll_team, R.id.ll_task, R.id.ll_report, R.id.ll_orders,
                R.id.ll_address,R.id.ll_rz,R.id.ll_poster,R.id.ll_ser, R.id.ll_question, R.id.ll_fk, R.id.ll_set);

        // Glide ties both loads to the attached activity's lifecycle. The images are static
        // resources, not profile data.
        Glide.with(getAttachActivity()).load(R.mipmap.diamond).into(iv);
        Glide.with(getAttachActivity()).load(R.mipmap.icon_sign).into(iv_shengji);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance and be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // When there is no token, onNotLoggedIn hides this dialog at once.
        showDialog();
        refreshUserInfo();
        // The profile is a single page, so only pull-to-refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                refreshUserInfo();
                // finishRefresh runs right after the request is issued, not when its response
                // arrives, so the spinner stops before new data is shown.
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting for this fragment.
        return !super.isStatusBarEnabled();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops message delivery to the destroyed fragment; it balances the register call in
        // initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    /**
     * A missing token reads as the default empty string, so absent and blank tokens both count as
     * logged out and no request is sent. Otherwise the user-info GET is sent, and its result goes
     * to ProfileCallback, which holds this fragment.
     */
    final void refreshUserInfo() {
        if ("".equals(PrefUtils.getString(getAttachActivity(),"token",""))){
            onNotLoggedIn();
            return;
        }
        HttpClient.get(ApiConstants.USER_INFO, new ProfileCallback(this));
    }

    /**
     * Only hides the loading dialog; the profile views keep whatever they showed before.
     */
    final void onNotLoggedIn() {
        hideDialog();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The login check covers every tap: without a token each one opens LoginActivity and no
        // case below runs.
        if ("".equals(PrefUtils.getString(getAttachActivity(),"token",""))){
            startActivity(LoginActivity.class);
            return;
        }


            switch (v.getId()) {
                // Copies the share link under the clip label "url" and shows a "copied to
                // clipboard" toast.
                case R.id.iv_copy:
                    if (shareUrl != null) {
                        ClipboardManager cmb = getSystemService(ClipboardManager.class);
                        cmb.setPrimaryClip(ClipData.newPlainText("url", shareUrl));
                        toast("已复制到剪切板");
                    }
                    break;
                // Copies the invite code, also under the label "url".
                case R.id.iv_copycode:
                    if (userInfo != null) {
                        ClipboardManager cmb = getSystemService(ClipboardManager.class);
                        cmb.setPrimaryClip(ClipData.newPlainText("url", userInfo.getString("invite_code")));
                        toast("已复制到剪切板");
                    }
                    break;
                // Copies union_id under the same label and shows the same toast.
                case R.id.iv_copyid:
                    if (userInfo != null) {
                        ClipboardManager cmb = getSystemService(ClipboardManager.class);
                        cmb.setPrimaryClip(ClipData.newPlainText("url", userInfo.getString("union_id")));
                        toast("已复制到剪切板");
                    }

                    break;
                case R.id.iv_avatar:

                    {
                        // Avatar selection opens only when the profile's in_rank flag is true; the
                        // user's name goes along as the "name" extra.
                        if (userInfo != null && userInfo.getBoolean("in_rank")) {

                                Intent intent = new Intent(getAttachActivity(), SelectPhotoActivity.class);
                                intent.putExtra("name",userInfo.getString("name"));
                                startActivity(intent);
                        }
                    }
                    break;

                case R.id.iv_shengji:
                    // All five must hold: ID card verified, bank card verified, WeChat bound, a
                    // leader object present, and WeChat pay bound. If any fails, or there is no
                    // profile, a dialog that cannot be dismissed asks the user to complete
                    // verification, and its confirm button opens RenzhengActivity.
                    if (userInfo == null ||
                            !userInfo.getBoolean("id_card_verified") ||
                            !userInfo.getBoolean("bank_card_verified") ||
                            !userInfo.getBoolean("bound_wechat") ||
                            userInfo.getJSONObject("leader") == null ||
                            !userInfo.getBoolean("bound_wx_pay")) {
                        new ConfirmDialog.Builder(getAttachActivity())
                                .setTitle("提示")
                                .setMessage("请完善认证信息")
                                .setConfirm("确定")
                                .setCancel(null)
                                .setCancelable(false)
                                .setListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(com.hjq.base.BaseDialog dialog) {
                                        startActivity(RenzhengActivity.class);
                                    }

                                    @Override
                                    public void onCancel(com.hjq.base.BaseDialog dialog) {

                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(getAttachActivity(), SignActivity.class);
                        intent.putExtra("level", level);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_xx:
                    startActivity(MessageActivity.class);
                    break;

                // Goes through the storage-permission check in openCustomerService before the chat
                // opens.
                case R.id.ll_ser:
                    openCustomerService();
                    break;


                case R.id.ll_address:
                    startActivity(AddressActivity.class);
                    break;
                case R.id.ll_poster:
                    startActivity(PosterActivity.class);
                    break;
                case R.id.ll_rz:
                    startActivity(RenzhengActivity.class);
                    break;
                case R.id.ll_report:
                    startActivity(IncomeReportActivity.class);
                    break;
                case R.id.ll_team:
                    // Without a profile the tap does nothing; otherwise child_count is passed on
                    // as a string extra.
                    if (userInfo == null) {
                        return;
                    }
                    Intent intent = new Intent(getAttachActivity(), TeamActivity.class);
                    intent.putExtra("child_count", userInfo.getString("child_count"));
                    startActivity(intent);
                    break;
                case R.id.ll_task:
                    startActivity(TaskListActivity.class);
                    break;
                case R.id.ll_wallet:


                    // Wallet access has three steps, and each failing step returns early. The
                    // first is the same five-flag verification check as the sign icon. The next
                    // requires a set payment password. The last is a password prompt whose input
                    // goes to submitPassword.
                    if (userInfo == null || !userInfo.getBoolean("id_card_verified") ||
                            !userInfo.getBoolean("bank_card_verified") ||
                            !userInfo.getBoolean("bound_wechat") ||
                            userInfo.getJSONObject("leader") == null ||
                            !userInfo.getBoolean("bound_wx_pay")) {
                        new ConfirmDialog.Builder(getAttachActivity())
                                .setTitle("提示")
                                .setMessage("请完善认证信息")
                                .setConfirm("确定")
                                .setCancel(null)
                                .setCancelable(false)
                                .setListener(new ConfirmDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm(com.hjq.base.BaseDialog dialog) {
                                        startActivity(RenzhengActivity.class);
                                    }

                                    @Override
                                    public void onCancel(com.hjq.base.BaseDialog dialog) {

                                    }


                                }).show();
                        return;
                    }
                    // Verification has passed but no payment password is set, so the user is sent
                    // to PasswordResetActivity to create one.
                    if (!userInfo.getBoolean("bound_payment_password")) {
                        new ConfirmDialog.Builder(getAttachActivity())
                                .setTitle("提示")
                                .setMessage("请设置支付密码")
                                .setConfirm("确定")
                                .setCancel(null)
                                .setCancelable(false)
                                .setListener(new ConfirmDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm(com.hjq.base.BaseDialog dialog) {
                                        startActivity(PasswordResetActivity.class);
                                    }

                                    @Override
                                    public void onCancel(com.hjq.base.BaseDialog dialog) {


                                    }


                                }).show();
                        return;
                    }
                    // The password typed here goes to submitPassword, which posts it for checking.
                    // Cancelling only shows a "cancelled" toast.
                    new PayPasswordDialog.Builder(getAttachActivity())
                            .setTitle(getString(R.string.pay_title))
                            .setMoney(null)
                            .setSubTitle(null)
                            .setListener(new PayPasswordDialog.InputListener() {

                                @Override
                                public void onConfirm(com.hjq.base.BaseDialog dialog, String content) {
                                    submitPassword(content);
                                }

                                @Override
                                public void onCancel(com.hjq.base.BaseDialog dialog) {
                                    ToastUtils.show("已取消");
                                }
                            })
                            .show();
                    break;

                case R.id.ll_orders:
                    startActivity(OrdersActivity.class);
                    break;

                case R.id.ll_set:
                    startActivity(SettingActivity.class);
                    break;
                // Falls through to the next case's break, so taps on both income fields are
                // accepted but do nothing.
                case R.id.tv_month_income:

                case R.id.tv_yesterday_income:
                    break;

                case R.id.ll_question:
                    startActivity(QuestionActivity.class);
                    break;
                case R.id.ll_fk:
                    startActivity(FankuiActivity.class);
                    break;
                // With canWithdraw false, a warning dialog reports that the system is under
                // maintenance. Otherwise the five-flag verification check must pass before
                // WithdrawActivity opens.
                case R.id.tv_withdraw:
                    if (canWithdraw) {
                        if (!userInfo.getBoolean("id_card_verified") ||
                                !userInfo.getBoolean("bank_card_verified") ||
                                !userInfo.getBoolean("bound_wechat") ||
                                userInfo.getJSONObject("leader") == null ||
                                !userInfo.getBoolean("bound_wx_pay")) {
                            new ConfirmDialog.Builder(getAttachActivity())
                                    .setTitle("提示")
                                    .setMessage("请完善认证信息")
                                    .setConfirm("确定")
                                    .setCancel(null)
                                    .setCancelable(false)
                                    .setListener(new ConfirmDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm(com.hjq.base.BaseDialog dialog) {
                                            startActivity(RenzhengActivity.class);
                                        }

                                        @Override
                                        public void onCancel(com.hjq.base.BaseDialog dialog) {

                                        }
                                    })
                                    .show();
                        } else {
                            startActivity(WithdrawActivity.class);
                        }
                    } else{
                        new ToastDialog.Builder(getAttachActivity())
                            .setType(ToastDialog.Type.WARN)
                            .setMessage("系统维护中，稍后再来").show();
                        }
                    break;

            }
        }




    /**
     * Links the request in openCustomerService to its answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE = 1;

    // 打开客服前需要存储权限
    private void openCustomerService() {
        // Without the permission, this only asks for it and returns. A grant comes back through
        // onRequestPermissionsResult, which calls this method again.
        if (ContextCompat.checkSelfPermission(getAttachActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
        } else {
            // With no profile, the chat opens anonymously. Otherwise name, avatar and phone (as
            // "tel") are attached, and union_id is set as the customized id so the session is
            // linked to this user.
            if (userInfo == null) {
                startActivity(new MQIntentBuilder(getAttachActivity()).build());


            } else {
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("name",userInfo.getString("name"));
                map.put("avatar",userInfo.getString("avatar"));
                map.put("tel",userInfo.getString("phone"));
                startActivity( new MQIntentBuilder(getAttachActivity())
                        .setCustomizedId(userInfo.getString("union_id"))
                        .setClientInfo(map)
                        .build());
            }

        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored. grantResults can be empty if the request was
        // interrupted. Only one permission was requested, so only index 0 is checked.
        if (requestCode == REQUEST_CODE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCustomerService();
            } else {
                // On denial the chat is not opened; a message says media access permission is
                // missing.
                MQUtils.show(getAttachActivity(), "当前没有媒体访问权限");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {

        // Six message texts trigger a profile reload, and any other text is ignored.
        // ThreadMode.MAIN delivers them on the main thread.
        if (msg.message.equals("login_success") || msg.message.equals("refresh_money")
                || msg.message.equals("refresh_info") || msg.message.equals("refresh_verification")
                || msg.message.equals("payPassword") || msg.message.equals("withdraw")){
            refreshUserInfo();
        }
    }


    /**
     * Posts the entered password to the pay-password check endpoint, with null for the third
     * argument. WalletCallback, which holds this fragment, handles the reply.
     */
    void submitPassword(String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", pwd);
        HttpClient.post(ApiConstants.PAY_PASSWORD_CHECK, params, null, new WalletCallback(this));

    }
}
