/*
 * Lets the user choose a transfer account from their transfer history. initData sets up a vertical
 * list, loads the history and attaches listeners for item taps, pull to refresh and the search
 * box. Each of these listener classes, and the ChooseAccountCallback that receives the response,
 * is given this activity, so they act on its fields. The hint layout is the activity's own
 * HintLayout.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintActionHelper;
import app.action.HintAction;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.TransferHistoryAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.TransferHistory;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every HintAction method delegates to HintActionHelper with this activity. getHintLayout supplies the
 * layout it works on.
 */
public class ChooseAccountActivity extends MyActivity implements HintAction {



    /**
     * Set in initData; the listener and callback classes reach the list through this field.
     */
    TransferHistoryAdapter adapter;

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.hintLayout)
    HintLayout hintLayout;

    /**
     * History records kept by the activity; it starts empty and is never null.
     */
    List<TransferHistory.DataBean> historyList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_account;
    }

    @Override
    protected void initView() {

    }
    /**
     * One request to the transfer history endpoint; the result is handled entirely by
     * ChooseAccountCallback. The method is package-private, so other classes in this package can
     * call it.
     */
    final void loadAccounts() {
        HttpClient.request(ApiConstants.TRANSFER_HISTORY, new ChooseAccountCallback(this));
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        adapter = new TransferHistoryAdapter(this);
        adapter.setOnItemClickListener(new ChooseAccountClickListener(this));
        rv.setAdapter(adapter);
        // The first load starts after the adapter is attached, so the callback always finds a list
        // to fill.
        loadAccounts();
        // Load more is turned off because the whole history arrives in one request; pulling down
        // runs the refresh listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new ChooseAccountRefreshListener(this));

        // The search box works through the keyboard's action key rather than through text changes.
        et_account.setOnEditorActionListener(new AccountSearchListener(this));
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        HintActionHelper.showLayout(this, drawableId, stringId, listener);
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
    public void showLoading(@RawRes int messageId) {
        HintActionHelper.showLoading(this, messageId);
    }

    @Override
    public void showLoading() {
        HintActionHelper.showLoading(this);
    }

    @Override
    public void showEmpty() {
        HintActionHelper.showEmpty(this);
    }

    @Override
    public void showComplete() {
        HintActionHelper.showComplete(this);
    }
}
