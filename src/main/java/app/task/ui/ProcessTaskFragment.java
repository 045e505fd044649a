/*
 * Shows the progress of the automated task, requesting PROCESS_TASK when data loads and again on
 * each pull-to-refresh, with ProcessTaskCallback handing the reply to runnables in this package.
 * Fields such as taskStatus, remainingSeconds and taskData are package-private, so other classes
 * in app.task.ui can read and set them. A tap on rl opens a banner dialog of step messages, but
 * only while canOpenDialog is true.
 */
package app.task.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiConstants;
import app.action.HintAction;
import app.util.HttpClient;
import butterknife.BindView;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the automated task's progress and exposes hintLayout for HintAction.
 */
public class ProcessTaskFragment extends BaseFragment implements HintAction {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_jingdu)
    TextView tv_jingdu;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    boolean canOpenDialog;
    int taskStatus;
    /**
     * One runnable instance is kept, so every startCountdown call posts the same object.
     */
    Runnable taskRunnable = new CountdownRunnable(this);
    int remainingSeconds;
    JSONObject taskData;

    /**
     * Posts taskRunnable to run once after 1000 ms; a further run needs another post.
     */
    final void startCountdown() {
        postDelayed(taskRunnable, 1000);
    }

    final void onCountdownFinished() {
        // The auto run is over: the rl dialog no longer opens.
        canOpenDialog = false;
    }

    /**
     * Only stores the task object; nothing on screen changes here.
     */
    final void bindTask(JSONObject task) {
        taskData = task;
    }

    /**
     * The bundle carries no arguments.
     */
    public static ProcessTaskFragment newInstance() {
        Bundle bundle = new Bundle();

        ProcessTaskFragment newFragment = new ProcessTaskFragment();
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_process_task;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.rl);
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected void initData() {
        loadProcessList();
        // Paging is turned off, so pull-to-refresh is the only gesture, and it is wired after the
        // first request has been sent.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new TaskRefreshListener(this));
    }


    final void loadProcessList() {
        HttpClient.get(ApiConstants.PROCESS_TASK, new ProcessTaskCallback(this));
    }


    /***   HintAction    ****/
    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }


    /***   OnClick    ****/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl:
                // The flag defaults to false and onCountdownFinished clears it, so the dialog
                // opens only after it has been set to true.
                if (canOpenDialog) {
                    final com.hjq.base.BaseDialog dialog = new com.hjq.base.BaseDialog(getAttachActivity());
                    dialog.setContentView(R.layout.dialog_auto_task);
                    dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    BannerViewPager<String, com.zhpan.bannerview.BaseViewHolder<String>> mBannerViewPager = dialog.findViewById(R.id.banner_view);
                    // The banner follows this fragment's lifecycle and does not loop, so paging
                    // stops at the last of the six step messages.
                    mBannerViewPager.setIndicatorSliderRadius(10, 20)
                            .setIndicatorHeight(com.zhpan.bannerview.utils.BannerUtils.dp2px(5.0F)).setLifecycleRegistry(getLifecycle())
                            .setAdapter(new TextBannerAdapter(this))
                            .setCanLoop(false)
                            .create(new ArrayList<String>(Arrays.asList("正在连接云服务器...", "正在登陆云推广账号...", "正在进入指定任务直播间...", "正在执行转发，转发中...", "正在确认转发结果...", "任务已完成，准备执行下一个任务...")));

                    dialog.show();
                }
                break;
        }
    }


}
