package com.galroza.tuitui.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.action.HintAction;
import app.shared.core.action.HintActionDefaults;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.OrderAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * Paged order list that shows loading, empty and error states through the hint layout.
 */
public class OrdersActivity extends MyActivity implements HintAction {
    OrderAdapter adapter;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    /**
     * Page sent by loadOrders; it starts at 1.
     */
    int page = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Not read or written in this class.
     */
    int totalCount;

    @Override
    public HintLayout getHintLayout() {
        return this.hintLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    protected void initData() {
        initHintLayout();
        // Orientation 1 is vertical, and the list is not reversed.
        this.rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.adapter = new OrderAdapter(this);
        this.adapter.setOnItemClickListener(new OrdersItemClickListener(this));
        this.rv.setAdapter(this.adapter);
        loadOrders();
        // The refresh listener is attached after the first load has started.
        this.smartRefreshLayout.setOnRefreshLoadMoreListener(new OrdersRefreshListener(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence charSequence, View.OnClickListener onClickListener) {
        // All HintAction methods delegate to HintActionDefaults with this activity.
        HintActionDefaults.showLayout(this, drawable, charSequence, onClickListener);
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        HintActionDefaults.showError(this, onClickListener);
    }

    @Override
    public void showLayout(@DrawableRes int i, @androidx.annotation.StringRes int i2, View.OnClickListener onClickListener) {
        HintActionDefaults.showLayout(this, i, i2, onClickListener);
    }

    @Override
    public void showLoading(@RawRes int i) {
        HintActionDefaults.showLoading(this, i);
    }

    @Override
    public void showComplete() {
        HintActionDefaults.showComplete(this);
    }

    @Override
    public void showEmpty() {
        HintActionDefaults.showEmpty(this);
    }

    @Override
    public void showLoading() {
        HintActionDefaults.showLoading(this);
    }

    /**
     * Posts only the current page; it never changes page, so callers advance or reset it first.
     */
    final void loadOrders() {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(this.page));
        HttpClient.post(ApiConstants.ORDER_URL, hashMap, null, new OrdersRequestCallback(this));
    }
}
