/*
 * Shows one task in two pager pages, with a header for the auto-complete price, progress and user
 * level. initData chooses the source: a "sign_success" flag sends a TASK_INFO request to
 * TaskDataCallback, and otherwise the "data" intent extra goes straight to initTaskViews. taskData
 * and taskInfo hold the current task. "refresh_task" EventBus messages replace both and push the
 * new object to the two fragments. Clicks pass through onClick and the handleSingleClick debounce
 * to handleViewClick, which opens the pay dialog or the task rules page.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.task.ui.TaskDetailFragment;
import app.task.ui.TaskFragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.widget.layout.NoScrollViewPager;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.aop.SingleClickAspect;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.noScrollvp)
    NoScrollViewPager noScrollViewPager;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_current)
    public TextView tv_current;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Raw task JSON, given to both fragments when they are created and rewritten from taskInfo on
     * refresh.
     */
    public String taskData;
    /**
     * Parsed form of taskData, read by the header views and by the pay dialog; null until
     * initTaskViews or onGetMessage runs.
     */
    JSONObject taskInfo;
    BaseDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Any other flag, including none, takes the intent's "data" extra as the task JSON.
        String flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equals("sign_success")) {
            refreshSignState();
        } else {
            taskData = getIntent().getStringExtra("data");
            initTaskViews();
        }
    }

    private void refreshSignState() {
        // Shows the loading dialog, then fetches task info; the response goes to TaskDataCallback,
        // which is given this activity.
        showDialog();
        HttpClient.get(ApiConstants.TASK_INFO, new TaskDataCallback(this));
    }

    /**
     * 初始化任务视图
     */
    final void initTaskViews() {
        // Fragment order fixes the pager index: TaskFragment is page 0 and TaskDetailFragment page
        // 1, matching rb1, rb2 and the casts in onGetMessage.
        pagerAdapter = new BaseFragmentAdapter<>(this);
        pagerAdapter.addFragment(TaskFragment.newInstance(taskData));
        pagerAdapter.addFragment(TaskDetailFragment.newInstance(taskData));
        noScrollViewPager.setOffscreenPageLimit(1);
        noScrollViewPager.setAdapter(pagerAdapter);
        // taskData must be a JSON object with auto_complete_price, current_task, total_task and
        // user_level; for current_task 3 and total_task 10 the header reads "3" and "/10".
        taskInfo = JSON.parseObject(taskData);
        tv_price.setText("无影执行\n(" + taskInfo.getString("auto_complete_price") + "水晶）");
        tv_current.setText(taskInfo.getString("current_task"));
        tv_total.setText("/" + taskInfo.getString("total_task"));
        // T0 hides both level views, T1 to T6 load the matching icon, and any other level leaves
        // the views as the layout defines them.
        if (taskInfo.getString("user_level").equals("T0")) {
            tv_level.setVisibility(View.GONE);
            iv_level.setVisibility(View.GONE);
        } else if (taskInfo.getString("user_level").equals("T1")) {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.icon1).into(iv_level);
            }
        } else if (taskInfo.getString("user_level").equals("T2")) {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.icon2).into(iv_level);
            }
        } else if (taskInfo.getString("user_level").equals("T3")) {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.icon3).into(iv_level);
            }
        } else if (taskInfo.getString("user_level").equals("T4")) {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.icon4).into(iv_level);
            }
        } else if (taskInfo.getString("user_level").equals("T5")) {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.icon5).into(iv_level);
            }
        } else if (taskInfo.getString("user_level").equals("T6")) {
            if (!isFinishing()) {
                Glide.with(this).load(R.mipmap.icon6).into(iv_level);
            }
        }
    }

    /**
     * 提交密码
     */
    private void submitPassword(String password) {
        // Only the password is sent; TaskRequestCallback receives the result together with this
        // activity.
        HashMap<String,Object> params = new HashMap<>();
        params.put("password", password);
        HttpClient.post(ApiConstants.TASK_AUTO_COMPLETE, params, null, new TaskRequestCallback(this));
    }




    @Override
    protected void initView() {
        getStatusBarConfig().statusBarDarkFont(false).init();
        rg.setOnCheckedChangeListener(this);
        setOnClickListener(new int[]{R.id.iv_w, R.id.tv_price});
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb1 shows page 0 and rb2 page 1; other ids leave the pager as it is.
        switch (checkedId) {
            case R.id.rb1:
                noScrollViewPager.setCurrentItem(0);

                break;
            case R.id.rb2:
                noScrollViewPager.setCurrentItem(1);
                break;
        }
    }

    @SingleClick  //标记需要进行快速点击检测
    @Override
    public void onClick(View view) {
        try {
            // Builds the join point for this call from the static part made in initJoinPoints,
            // with this activity as target and the view as argument. handleSingleClick then
            // decides whether the click runs.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            // The @SingleClick annotation is looked up by reflection once and kept in the static
            // field, so later clicks from any instance skip the lookup.
            if (annotation == null) {
                annotation = TaskActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, including the checked NoSuchMethodException from the lookup, leaves
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so a destroyed activity stops receiving
        // messages.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onGetMessage(MessageWrap messageWrap) {
        // Only "refresh_task" is acted on. pagerAdapter must already hold both fragments from
        // initTaskViews, because page 0 is cast to TaskFragment and page 1 to TaskDetailFragment.
        if (messageWrap.message.equals("refresh_task")) {
            taskInfo = JSON.parseObject(messageWrap.getData());
            // taskData is re-serialised from the parsed object so both fields describe the same
            // task.
            taskData = taskInfo.toJSONString();
            ((TaskFragment) pagerAdapter.getItem(0)).showTask(taskInfo);
            ((TaskDetailFragment) pagerAdapter.getItem(1)).bindTask(taskInfo);
            Log.i("logger1111", "onGetMessage: ");
        }
    }

    /**
     * Static entry to the private submitPassword for other classes in this package.
     */
    static void requestAutoComplete(TaskActivity activity, String password) {
        activity.submitPassword(password);
    }

    /**
     * tv_price opens the pay dialog and iv_w opens WebViewActivity with type "task-rule"; any
     * other id does nothing.
     */
    private static final void handleViewClick(TaskActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_price:
                BaseDialog dialog = new BaseDialog(activity);
                dialog.setContentView(R.layout.dialog_task);
                dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // Touches outside do not close the dialog; the cancel icon and the pay text each
                // get a listener holding the activity and this dialog.
                dialog.setCanceledOnTouchOutside(false);
                TextView tv_pay = dialog.findViewById(R.id.tv_pay);
                // Reads the same price as the header, so taskInfo must be set before this dialog
                // opens.
                tv_pay.setText("支付" + activity.taskInfo.getString("auto_complete_price") + "水晶");
                ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
                ImageView iv = dialog.findViewById(R.id.iv);
                Glide.with(activity).load(R.mipmap.ic_gif).into(iv);
                iv_cancel.setOnClickListener(new TaskCancelClickListener(activity, dialog));
                tv_pay.setOnClickListener(new TaskPayClickListener(activity, dialog));
                dialog.show();

                break;
            case R.id.iv_w:
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("type", "task-rule");
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Takes the last View argument and does nothing if there is none. A second click on the same
     * id within singleClick.value() ms is dropped. For example, with a value of 1000 and an accepted click
     * at 5000: a click at 5600 is dropped, and a click at 6200 runs. A different id always passes.
     */
    private static final void handleSingleClick(TaskActivity activity, View view, JoinPoint joinPoint, SingleClickAspect aspect,
                                     ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {

        // 获取方法参数
        Object[] args = proceedingJoinPoint.getArgs();
        View singleView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                singleView = (View) arg;
            }
        }
        if (singleView == null) {
            return;
        }

        long triggerTime = Calendar.getInstance().getTimeInMillis();
        if (triggerTime - SingleClickAspect.getLastClickTime(aspect) < singleClick.value() &&
                singleView.getId() == SingleClickAspect.getLastClickId(aspect)) {
            Log.i("SingleClick", "发生快速点击");
            return;
        }

        // 保存上次点击信息
        SingleClickAspect.setLastClickTime(aspect, triggerTime);
        // Time and id are saved only for an accepted click, so a dropped click does not restart
        // the window; repeated tapping gets through once value ms have passed since the last
        // accepted one.
        SingleClickAspect.setLastClickId(aspect, singleView.getId());


        // 执行原方法
        handleViewClick(activity, view, proceedingJoinPoint); }

    /**
     * Built once in the static block and reused by every onClick call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static Annotation onClickAnnotation;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("TaskActivity.java", TaskActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galroza.tuitui.ui.activity.TaskActivity",
                        "android.view.View", "v", "", "void"), 146);
    }

    // 以非受检方式重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown unchanged without a
        // ClassCastException; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
