/*
 * Shows a paged list of addresses. initData sets up the adapter with delete, edit and choose
 * listeners, requests the current page, then attaches the refresh and load-more listener.
 * Responses and deletions go to callback objects built with this activity. The activity subscribes
 * on EventBus, so an update_address message resets to page 1 and reloads. The add button click
 * passes through a SingleClickAspect debounce before it opens the edit screen.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintActionHelper;
import app.action.HintAction;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.AddressAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.aop.SingleClickAspect;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Address list with paging, add, edit and delete; the HintAction methods all hand off to HintActionHelper.
 */
public class AddressActivity extends MyActivity implements HintAction {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    /**
     * Built once in the static initializer and reused for each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Cached on the first click, after a reflective lookup of the SingleClick annotation on
     * onClick.
     */
    private static Annotation clickAnnotation;

    AddressAdapter adapter;

    @BindView(R.id.tv_add)
    TextView tv_add;

    int totalPages;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        setOnClickListener(new int[]{R.id.tv_add});
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    /**
     * Page requested by loadAddresses. It starts at 1 and is reset to 1 when an update message
     * arrives.
     */
    int page = 1;

    /**
     * Sends only the page number. The response goes to an AddressCallback that holds this
     * activity.
     */
    final void loadAddresses() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpClient.post(ApiConstants.ADDRESS_URL, params, null,new AddressCallback(this));
    }

    @Override
    protected void initData() {
        showDialog();
        // Paired with the unregister call in onDestroy. Registration needs a @Subscribe method,
        // which onGetMessage provides.
        EventBus.getDefault().register(this);
        adapter = new AddressAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // The delete and edit buttons inside a row get separate listeners, while a tap on the row
        // itself goes to the choose listener.
        adapter.setOnChildClickListener(R.id.tv_del,new AddressDeleteClickListener(this));
        adapter.setOnChildClickListener(R.id.tv_edit,new AddressItemClickListener(this));
        adapter.setOnItemClickListener(new AddressChooseListener(this));
        rv.setAdapter(adapter);
        loadAddresses();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new AddressRefreshListener(this));
    }

    // 点击事件经 SingleClickAspect 防抖后再分发
    @SingleClick
    @Override
    public void onClick(View view) {
        // Wraps the click as a join point with this activity as target and the view as argument,
        // then lets handleSingleClick decide whether to dispatch it.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = AddressActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, including checked ones, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Other message strings are ignored. The reload sets page back to 1 before it sends the
        // request.
        if (messageWrap.message.equals("update_address")) {
            page = 1;
            loadAddresses();
        }
    }

    /**
     * Sends a GET to the address URL with the id appended, and passes the row position to the
     * callback.
     */
    final void deleteAddress(String id,int position){
        HttpClient.get(ApiConstants.ADDRESS_URL+"/"+id,null,null,new AddressDeleteCallback(this,position));
    }

    @Override
    public void showLayout(int resId, int stringId, View.OnClickListener listener) {
        // Each HintAction method passes this activity to the matching HintActionHelper method.
        HintActionHelper.showLayout(this, resId, stringId, listener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintActionHelper.showLayout(this, drawable, hint, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        HintActionHelper.showError(this, listener);
    }

    @Override
    public void showLoading(int stringId) {
        HintActionHelper.showLoading(this, stringId);
    }

    @Override
    public void showLoading() {
        HintActionHelper.showLoading(this);
    }

    static {
        // Runs at class load, so clickJoinPoint is set before any onClick builds a join point from
        // it.
        initJoinPoints();
    }

    // 初始化 onClick 的 AspectJ 连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressActivity.java", AddressActivity.class);
        // Describes the onClick(View) method-execution signature that makeJP pairs with each
        // click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galroza.tuitui.ui.activity.AddressActivity", "android.view.View", "v", "", "void"), 156);
    }

    @Override
    public void showEmpty() {
        HintActionHelper.showEmpty(this);
    }

    @Override
    public void showComplete() {
        HintActionHelper.showComplete(this);
    }

    private static final  void handleSingleClick(AddressActivity addressActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Takes the last View among the join point arguments. If there is none, nothing is
        // dispatched.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object obj : args) {
            if (obj instanceof View) {
                clickedView = (View) obj;
            }
        }
        if (clickedView != null) {
            // Example: with value() at 500 and a previous click on the same id at 1000 ms, a click
            // at 1300 ms is dropped because 300 < 500. A different id, or a gap of 500 or more, is
            // dispatched and records the new time and id.
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            long lastClickTime = SingleClickAspect.getLastClickTime(singleClickAspect);
            int viewId = clickedView.getId();
            // 同一控件在间隔时间内重复点击时忽略
            if (!(currentTimeMillis - lastClickTime < singleClick.value() && viewId == SingleClickAspect.getLastClickId(singleClickAspect))) {
                SingleClickAspect.setLastClickTime(singleClickAspect, currentTimeMillis);
                SingleClickAspect.setLastClickId(singleClickAspect, clickedView.getId());
                dispatchClick(addressActivity, view, proceedingJoinPoint);
            } else {
                Log.i("SingleClick", "发生快速点击");
            }
        }
    }

    private static final void dispatchClick(AddressActivity addressActivity, View view, JoinPoint joinPoint) {
        // Switches on the view argument. Only tv_add does anything: it opens EditAddressActivity.
        switch (view.getId()) {
            case R.id.tv_add:
                addressActivity.startActivity(EditAddressActivity.class);
                return;
            default:
                return;
        }
    }

    // 以非受检方式重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
