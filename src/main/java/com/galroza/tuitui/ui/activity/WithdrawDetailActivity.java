/*
 * Lists past withdrawals in a paged RecyclerView inside a refresh layout and exposes the
 * HintLayout for HintAction. initData wires the layout manager and adapter, requests the first
 * page, then hands pulling and paging to WithdrawDetailRefreshListener. page and totalPages are
 * package-visible fields, so helper classes here such as the refresh listener and the records
 * callback can reach them.
 */
package com.galroza.tuitui.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.adapter.WithdrawAdapter;
import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class WithdrawDetailActivity extends MyActivity implements HintAction {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }


    @BindView(R.id.hintLayout)
    HintLayout hintLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    int page = 1;
    int totalPages;

    WithdrawAdapter adapter;

    @Override
    protected void initView() {

    }


    /**
     * Uses GET on the WITHDRAW endpoint with a page parameter, while withdraw submits to the same
     * endpoint with POST. The response goes to WithdrawRecordsCallback.
     */
    final void loadRecords(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpClient.getWithParams(ApiConstants.WITHDRAW, params, null, new WithdrawRecordsCallback(this));
    }


    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        adapter = new WithdrawAdapter(this);
        rv.setAdapter(adapter);

        // The first load starts before the refresh listener is attached.
        loadRecords();

        smartRefreshLayout.setOnRefreshLoadMoreListener(new WithdrawDetailRefreshListener(this));
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }
}
