package com.galroza.tuitui.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.action.HintHelper;
import app.common.core.action.HintView;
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
 * Every HintView method delegates to HintHelper with this activity. getHintLayout supplies the
 * layout it works on.
 */
public class ChooseAccountActivity extends MyActivity implements HintView {



    TransferHistoryAdapter adapter;

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.hintLayout)
    HintLayout hintLayout;

    List<TransferHistory.DataBean> historyList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_account;
    }

    @Override
    protected void initView() {

    }
    /**
     * Requests the transfer history; ChooseAccountCallback handles the response.
     */
    final void loadAccounts() {
        HttpClient.request(ApiConstants.TRANSFER_HISTORY, new ChooseAccountCallback(this));
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // Adapter and click listener are attached before loadAccounts() starts the request.
        adapter = new TransferHistoryAdapter(this);
        adapter.setOnItemClickListener(new ChooseAccountClickListener(this));
        rv.setAdapter(adapter);
        loadAccounts();
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new ChooseAccountRefreshListener(this));

        // The keyboard's editor action on the account field is handled by AccountSearchListener.
        et_account.setOnEditorActionListener(new AccountSearchListener(this));
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void showHint(@DrawableRes int drawableId, @androidx.annotation.StringRes int stringId, View.OnClickListener listener) {
        HintHelper.showHint(this, drawableId, stringId, listener);
    }

    @Override
    public void showHint(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintHelper.showHint(this, drawable, hint, listener);
    }

    @Override
    public void showRetry(View.OnClickListener listener) {
        HintHelper.showRetry(this, listener);
    }

    @Override
    public void showMessage(@RawRes int messageId) {
        HintHelper.showMessage(this, messageId);
    }

    @Override
    public void showLoading() {
        HintHelper.showLoading(this);
    }

    @Override
    public void showEmpty() {
        HintHelper.showEmpty(this);
    }

    @Override
    public void showError() {
        HintHelper.showError(this);
    }
}
