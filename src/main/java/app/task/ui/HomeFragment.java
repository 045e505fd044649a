/*
 * Fragment whose setup registers it on the EventBus, builds a banner pager and a three-column grid
 * list, and starts several HTTP requests; each request gets a callback object that holds this
 * fragment. Every click goes through onClick, which sends a user with no stored token to the login
 * screen before it dispatches by view id. The userInfo field is shared state: while it is null,
 * the tv_jinbishang click does nothing and the chat screen opens without customer details. A
 * "refresh_count" or "login_success" bus message repeats the count and user-info requests.
 */
package app.task.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.net.module.Bean;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.IncomeReportActivity;
import com.galroza.tuitui.ui.activity.LoginActivity;
import com.galroza.tuitui.ui.activity.MessageActivity;
import com.galroza.tuitui.ui.activity.TaskListActivity;
import com.galroza.tuitui.ui.activity.TeamActivity;
import com.galroza.tuitui.ui.activity.TuibishangActivity;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;

import app.adapter.RoundedActivityAdapter;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.PrefUtils;

import java.util.HashMap;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeFragment extends BaseFragment<HomeActivity> {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.vf2)
    ViewFlipper vf2;
    @BindView(R.id.banner_view)
    BannerViewPager<Bean, BaseViewHolder<Bean>> bannerViewPager;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_task)
    ImageView iv_task;

    @BindView(R.id.tv_count)
    TextView tv_count;


    /**
     * Adapter for rv; item clicks go to an ActivityLinkClickListener built with this fragment.
     */
    RoundedActivityAdapter homeAdapter;
    /**
     * Assigned only in showTaskDialog, and each call replaces the reference with a new loading
     * dialog that cannot be cancelled.
     */
    BaseDialog loadingDialog;
    /**
     * Checked for null in onClick and startMeiqiaChat before its level, name, avatar, phone and
     * union_id keys are read.
     */
    JSONObject userInfo;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; onGetMessage gets events only between the two
        // calls.
        EventBus.getDefault().register(this);
        // The indicator gets slider radii 10 and 20 and a height of 5 dp converted to pixels. The
        // lifecycle registry ties the pager to this fragment's lifecycle. create() is called after
        // every setter so the pager is built with all of them.
        bannerViewPager.setIndicatorSliderRadius(10, 20).setIndicatorHeight(com.zhpan.bannerview.utils.BannerUtils.dp2px(5F)).setLifecycleRegistry(getLifecycle()).setAdapter(new BeanBannerAdapter(this)).setOnPageClickListener(new BannerClickListener(this)).create();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        homeAdapter = new RoundedActivityAdapter(getAttachActivity());
        homeAdapter.setOnItemClickListener(new ActivityLinkClickListener(this));
        rv.setAdapter(homeAdapter);

        // These seven calls do not depend on each other; only loadUserInfo skips its request when
        // no token is stored.
        observeBanner();
        observeTaskData();
        observeMessageEvents();
        observeIncome();
        refreshCount();
        loadUserInfo();
        observeTeamData();
        // Only pull-to-refresh is used, so load-more paging is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    @Override
    protected void initData() {
        // All seven ids are routed to onClick, so its login check applies to each of them.
        setOnClickListener(new int[]{R.id.iv_kf, R.id.iv_xx, R.id.tv_jinbishang, R.id.tv_team, R.id.tv_task, R.id.tv_report, R.id.iv_task});
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class default for this screen.
        return !super.isStatusBarEnabled();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SingleClick // 短时间内重复点击同一控件时忽略
    @Override
    public void onClick(View v) {
        // 未登录时先跳转登录页
        if ("".equals(PrefUtils.getString(getAttachActivity(), "token", ""))) {
            // PrefUtils returns "" as the default when no token key exists, so a missing token
            // also counts as logged out.
            startActivity(LoginActivity.class);
            return;
        }

        switch (v.getId()) {
            case R.id.iv_kf:
                startMeiqiaChat();
                break;
            case R.id.iv_xx:
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_jinbishang:
                // Without user info there is no level to pass, so the click is dropped.
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(getAttachActivity(), TuibishangActivity.class);
                intent.putExtra("level", userInfo.getString("level"));
                startActivity(intent);
                break;
            case R.id.tv_team:
                startActivity(TeamActivity.class);
                break;
            case R.id.tv_task:
                startActivity(TaskListActivity.class);
                break;
            case R.id.tv_report:
                startActivity(IncomeReportActivity.class);
                break;
            case R.id.iv_task:
                showTaskDialog();
                break;
        }
    }

    private void startMeiqiaChat() {
        // Without storage permission, the permission is requested with code 1;
        // onRequestPermissionsResult calls this method again once it is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getAttachActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            if (userInfo == null) {
                // With no user info, the chat intent is built with no customized id and no client
                // info.
                startActivity(new com.meiqia.meiqiasdk.util.MQIntentBuilder(getAttachActivity()).build());
            } else {
                // The phone value goes under the key "tel", and union_id becomes the customized id
                // of the chat session.
                HashMap<String, String> meiqiaCustomizedData = new HashMap<>();
                meiqiaCustomizedData.put("name", userInfo.getString("name"));
                meiqiaCustomizedData.put("avatar", userInfo.getString("avatar"));
                meiqiaCustomizedData.put("tel", userInfo.getString("phone"));
                Intent intent = new com.meiqia.meiqiasdk.util.MQIntentBuilder(getAttachActivity()).setCustomizedId(userInfo.getString("union_id")).setClientInfo(meiqiaCustomizedData).build();
                startActivity(intent);
            }
        }
    }

    /**
     * Each of these request methods only starts a request; handling the response is left to the
     * named callback, which receives this fragment.
     */
    private void observeMessageEvents() {
        HttpClient.request(ApiConstants.MESSAGE_EVENTS, new BeanResponseCallback(this));
    }

    void observeTaskData() {
        HttpClient.request(ApiConstants.TASK_DATA, new AdNoticeCallback(this));
    }

    private void observeBanner() {
        HttpClient.request(ApiConstants.BANNER, new HomeBannerCallback(this));
    }

    private void observeTeamData() {
        HttpClient.request(ApiConstants.TEAM_DATA, new TaskCoverCallback(this));
    }

    void refreshCount() {
        HttpClient.request(ApiConstants.COUNT, new CountCallback(this));
    }

    private void showTaskDialog() {
        // The dialog is shown before the request starts and stays up until code holding
        // loadingDialog dismisses it.
        loadingDialog = new Dialogs.LoadingDialog(getAttachActivity()).setMessage(null).setCancelable(false).show();
        HttpClient.request(ApiConstants.TASK_DIALOG, new TaskDialogCallback(this));
    }

    void observeIncome() {
        HttpClient.request(ApiConstants.INCOME, new NoticeResponseCallback(this));
    }

    void loadUserInfo() {
        // An empty token means no request is made, so onGetMessage can call this method before
        // login without effect.
        String token = PrefUtils.getString(getAttachActivity(), "token", "");
        if ("".equals(token)) {
            return;
        }
        HttpClient.request(ApiConstants.USER_INFO, new DataCallback(this));
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1 is the request code passed by startMeiqiaChat; only the first result is checked
        // because only one permission is requested.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMeiqiaChat();
            } else {
                // On denial, a notice is shown through MQUtils.show and the permission is not
                // requested again.
                com.meiqia.meiqiasdk.util.MQUtils.show(getAttachActivity(), "当前没有媒体访问权限");
            }
        }
    }

    /**
     * Delivered on the main thread; any other message string is ignored. messageWrap.message must
     * be non-null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap){
        if(messageWrap.message.equals("refresh_count") || messageWrap.message.equals("login_success")) {
            refreshCount();
            loadUserInfo();
        }
    }
}
