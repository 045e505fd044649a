/*
 * Lists the user's bank cards with pull-to-refresh and an add row that opens BankCardActivity.
 * initData reads the "type" and "realname" extras and wires the adapter to
 * BankCardItemClickListener and the refresh layout to BankCardRefreshListener. loadBankCards runs
 * on every onResume, and BankCardListCallback receives the result. refreshComplete ends both the
 * loading dialog and the refresh animation. unbindBankCard takes a card id and sends its reply to
 * BankCardUnbindCallback.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.StringUtils;
import app.adapter.BankCardAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.BindView;

import java.util.HashMap;

public class BankCardListActivity extends MyActivity implements HintAction {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Not bound from the layout; created in initData.
     */
    BankCardAdapter adapter;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    private String realName;
    /**
     * The "type" extra, or null when the intent has none.
     */
    String cardType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initData() {
        // The matching hideDialog call is in refreshComplete.
        showDialog();
        cardType = getIntent().getStringExtra("type");
        // isNotEmpty guards against null before equals. Only "success" hides the add row; any
        // other value leaves it visible.
        if (StringUtils.isNotEmpty(cardType)) {
            if (cardType.equals("success")) {
                ll_add.setVisibility(View.GONE);
            }
        }
        realName = getIntent().getStringExtra("realname");
        // Load-more is off, since the list comes back from one request with no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        adapter = new BankCardAdapter(this);
        adapter.setOnItemClickListener(new BankCardItemClickListener(this));
        rv.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new BankCardRefreshListener(this));
    }

    final void loadBankCards() {
        HashMap<String, Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(cardType)) {
            // The type is sent as both key and value; for example, "success" adds success=success.
            // With no type the map stays empty.
            map.put(cardType, cardType);
        }
        HttpClient.request(ApiConstants.BANK_CARD, map, null,
                new BankCardListCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list each time the screen returns to
        // the foreground, such as after adding a card.
        loadBankCards();
    }

    @Override
    protected void initView() {
        getStatusBarConfig().statusBarDarkFont(true).init();
        setOnClickListener(R.id.ll_add);
    }

    /**
     * Covers both ways a load starts: under the initial dialog and from a pull-to-refresh.
     */
    void refreshComplete() {
        hideDialog();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                Intent intent = new Intent(BankCardListActivity.this, BankCardActivity.class);
                // Passes the name on so the add screen can prefill it; it is null if this screen
                // got no extra.
                intent.putExtra("realname", realName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends DELETE to BANK_CARD plus "/" plus the card id. For example, id "12" ends in "/12". The
     * result goes to BankCardUnbindCallback.
     */
    void unbindBankCard(String id) {
        HttpClient.delete(ApiConstants.BANK_CARD + "/" + id, null, null,
                new BankCardUnbindCallback(this));
    }
}
