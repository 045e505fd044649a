/*
 * Shows a paged list in a RecyclerView. loadData requests the current page through
 * PageRequestCallback, which hides the loading dialog on failure and passes successful JSON to
 * PageParseTask on the UI thread. Item buttons get transfer and copy listeners, SmartRefreshLayout
 * gets load-more and refresh listeners, and iv_w opens a web page of type "business-rule".
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.StringUtils;
import app.adapter.TuibishangAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.widget.HintLayout;

import java.util.HashMap;

public class TuibishangActivity extends MyActivity implements HintAction {

    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    @BindView(R.id.smartRefreshLayout)
    com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    TuibishangAdapter adapter;

    /**
     * Sent as the "page" param by every loadData call; it starts at 1 and this class never changes
     * it.
     */
    int page = 1;
    int totalPages;
    /**
     * True only when the "level" extra is non-empty and not "T0"; otherwise it stays false.
     */
    boolean hasLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuibishang;
    }

    @Override
    protected void initView() {
        setOnClickListener(new int[]{R.id.iv_w});
    }

    /**
     * Reads page when it is called, so any code that changes page before calling it requests that
     * page.
     */
    final void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpClient.getWithParams(ApiConstants.TUIBISHANG_LIST, params, null, new PageRequestCallback(this));
    }

    @Override
    protected void initData() {

        String level = getIntent().getStringExtra("level");
        if (StringUtils.isNotEmpty(level) && !level.equals("T0")) {
            hasLevel = true;
        }

        // The dialog stays up while the first page loads; PageRequestCallback hides it on an error
        // or an exception.
        showDialog();

        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(llm);
        adapter = new TuibishangAdapter(this);
        adapter.setOnChildClickListener(R.id.tv_zhuanzhang,new TuibishangItemClickListener(this));
        adapter.setOnChildClickListener(R.id.iv_copyid, new TuibishangCopyUrlListener(this));
        adapter.setOnChildClickListener(R.id.iv_copywx, new TuibishangCopyWxListener(this));
        adapter.setOnChildClickListener(R.id.iv_copyqq, new CopyQqClickListener(this));

        rv.setAdapter(adapter);

        loadData();

        // The load-more and refresh listeners are attached after the first request has already
        // started.
        smartRefreshLayout.setOnLoadMoreListener(new TuibishangLoadMoreListener(this))
                .setOnRefreshListener(new TuibishangRefreshListener(this));

    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_w:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "business-rule");
                startActivity(intent);
                break;
        }
    }
}
