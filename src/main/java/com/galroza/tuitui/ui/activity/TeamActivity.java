/*
 * Team screen with two member lists in a pager, switched by rb1 and rb2, plus a rules link.
 * initData sends two requests, each handed this activity: TEAM_CHILD_COUNT through
 * TeamChildCountCallback and a signed-member query on TEAM_MEMBERS through TeamInfoCallback. The
 * pager is built between the two calls. Clicks on iv_w go through onClick and the
 * handleSingleClick debounce before handleViewClick opens WebViewActivity with type "rebate-rule".
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.task.ui.RegisteredTeamFragment;
import app.task.ui.SignedTeamFragment;

import app.util.HttpClient;

import app.api.ApiConstants;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.widget.layout.NoScrollViewPager;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.aop.SingleClickAspect;
import com.galroza.tuitui.common.MyActivity;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeamActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.noScrollvp)
    NoScrollViewPager noScrollViewPager;
    @BindView(R.id.rb1)
    public RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initData() {
        loadTeamInfo();
        // RegisteredTeamFragment is page 0 and SignedTeamFragment page 1, the indices that rb1 and
        // rb2 select.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(RegisteredTeamFragment.newInstance());
        adapter.addFragment(SignedTeamFragment.newInstance());
        noScrollViewPager.setAdapter(adapter);
        rg.setOnCheckedChangeListener(this);
        loadSignedMembers();
    }

    /**
     * 加载已签到会员
     */
    private void loadSignedMembers() {
        // The query is fixed to type "signed" and level "all"; its result goes to TeamInfoCallback
        // together with this activity.
        HashMap<String,Object> params = new HashMap<>();
        params.put("type", "signed");
        params.put("level", "all");
        HttpClient.getWithParams(ApiConstants.TEAM_MEMBERS, params, null, new TeamInfoCallback(this));
    }

    @Override
    protected void initView() {
        getStatusBarConfig().statusBarDarkFont(false).init();
        // iv_w is the only id that handleViewClick acts on.
        setOnClickListener(new int[]{R.id.iv_w});
    }

    /**
     * 加载团队信息
     */
    private void loadTeamInfo() {
        HttpClient.get(ApiConstants.TEAM_CHILD_COUNT, new TeamChildCountCallback(this));
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb1 or rb2 leaves the page unchanged.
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
            // Wraps this call as a join point with the activity as target and the view as its one
            // argument; handleSingleClick reads that argument back to find the clicked view.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            // The first click does the reflective lookup of @SingleClick, and the static cache
            // then serves every later click from any TeamActivity.
            if (annotation == null) {
                annotation = TeamActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchMethodException are rethrown without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only iv_w has an action; any other id falls through the switch with no effect.
     */
    private static final void handleViewClick(TeamActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_w:
                Intent intent = new Intent(activity,WebViewActivity.class);
                intent.putExtra("type", "rebate-rule");
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Drops a second click on the same id within singleClick.value() ms. For example, with a value of 500
     * and an accepted click at 2000: a click at 2300 is dropped, and a click at 2600 runs. The
     * time and id are stored on the shared aspect.
     */
    private static final void handleSingleClick(TeamActivity activity, View view, JoinPoint joinPoint, SingleClickAspect aspect,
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
        // Both values are saved only for an accepted click, so a dropped one does not push the
        // window forward. With value 500 and an accepted click at 2000, clicks at 2300 and 2450
        // are dropped and one at 2600 runs.
        SingleClickAspect.setLastClickId(aspect, singleView.getId());


        // 执行原方法
        handleViewClick(activity, view, proceedingJoinPoint); }

    /**
     * Static part for onClick, built by initJoinPoints when the class loads.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Annotation cache, filled on the first click.
     */
    private static Annotation onClickAnnotation;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("TeamActivity.java", TeamActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galroza.tuitui.ui.activity.TeamActivity",
                        "android.view.View", "v", "", "void"), 73);
    }

    // 以非受检方式重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast, so the throwable passes through unchanged and unchecked.
        throw (T) thrown;
    }
}
