/*
 * Shows completed tasks in a vertical RecyclerView with pull-to-refresh and load-more, and shows
 * hints through the bound HintLayout. initView wires the list and adapter, requests the first
 * page, then hands refresh and load-more to ListRefreshListener, which is given this fragment.
 * Responses go to CompletedTaskCallback.
 */
package app.task.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.adapter.CompletedTaskAdapter;
import app.api.ApiConstants;
import app.util.HttpClient;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

/**
 * Paged completed-task list shown through CompletedTaskAdapter. HintAction gets its hint layout from
 * here.
 */
public class CompletedTaskFragment extends BaseFragment implements HintAction {
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    CompletedTaskAdapter adapter;

    /**
     * The bundle is empty, but it makes getArguments() non-null.
     */
    public static CompletedTaskFragment newInstance() {
        Bundle bundle = new Bundle();
        CompletedTaskFragment fragment = new CompletedTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain hintLayout, rv and smartRefreshLayout, since ButterKnife binds
        // those ids.
        return R.layout.fragment_top1;
    }

    /**
     * page starts at 1 and is sent as the "page" parameter.
     */
    int pageCount;
    /**
     * Together with pageCount, package-private so the listener and callback classes in this
     * package can read and change it.
     */
    int page = 1;

    final void loadCompletedTasks() {
        HashMap<String, Object> params = new HashMap<>();
        // Only the page number is sent. CompletedTaskCallback receives the response.
        params.put("page", page);
        HttpClient.requestWithParams(ApiConstants.PRODUCT_LIST, params, null, new CompletedTaskCallback(this));
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        adapter = new CompletedTaskAdapter(getAttachActivity());
        rv.setAdapter(adapter);
        //加载第一页
        loadCompletedTasks();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new ListRefreshListener(this));
    }


    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns the bound view, which is null before the binding runs.
        return hintLayout;
    }

}
