/*
 * Shows the orders in a paged vertical list with pull-to-refresh and load-more. initData binds
 * OrderAdapter, requests the current page through loadOrders and hands refresh and load-more
 * gestures to OrdersRefreshListener, while responses go to OrdersRequestCallback. The page field
 * is the page number sent with each request, and totalPages bounds load-more. The hint overlay for
 * loading, empty and error states goes through HintAction, with every method passing this activity
 * to HintActionHelper.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.action.HintActionHelper;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.OrderAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class OrdersActivity extends MyActivity implements HintAction {
    OrderAdapter adapter;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    /**
     * Starts at 1; loadOrders sends whatever value it holds, so callers set it before calling.
     */
    int page = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page number, from the list's pagination; load-more stops after it.
     */
    int totalPages;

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
        // Starts with the hint overlay in its completed state before the first request goes out.
        showComplete();
        // The list is vertical and not reversed.
        this.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.adapter = new OrderAdapter(this);
        this.adapter.setOnItemClickListener(new OrdersItemClickListener(this));
        this.rv.setAdapter(this.adapter);
        // The first page is requested directly here, not through a refresh gesture; the gesture
        // listener is attached just after.
        loadOrders();
        this.smartRefreshLayout.setOnRefreshLoadMoreListener(new OrdersRefreshListener(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        // All HintAction methods delegate to HintActionHelper with this activity.
        HintActionHelper.showLayout(this, drawable, hint, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        HintActionHelper.showError(this, listener);
    }

    @Override
    public void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        HintActionHelper.showLayout(this, drawableId, stringId, listener);
    }

    @Override
    public void showLoading(@RawRes int messageId) {
        HintActionHelper.showLoading(this, messageId);
    }

    @Override
    public void showComplete() {
        HintActionHelper.showComplete(this);
    }

    @Override
    public void showEmpty() {
        HintActionHelper.showEmpty(this);
    }

    @Override
    public void showLoading() {
        HintActionHelper.showLoading(this);
    }

    final void loadOrders() {
        HashMap params = new HashMap();
        // page is read at call time, e.g. 1 right after the retry in refreshOrders resets it.
        params.put("page", this.page);
        HttpClient.post(ApiConstants.ORDER_URL, params, null, new OrdersRequestCallback(this));
    }

    /** A failed load shows the error hint; tapping it loads page 1 again. */
    final void refreshOrders() {
        // runOnUiThread lets callers on a network thread use this, since views may only be changed
        // on the UI thread.
        runOnUiThread(() -> showError(v -> {
            // The reset comes before the reload, so the retry always starts from the first page.
            page = 1;
            loadOrders();
        }));
    }
}
