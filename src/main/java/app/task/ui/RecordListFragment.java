/*
 * Shows one of several server-paged lists in one RecyclerView, chosen by the "from" argument. The
 * lists come from CAPITAL_DETAIL, QUESTION_LIST, TEAM_LIST (two levels), TRANSFER_RECORDS or the
 * deposit endpoints. initView builds the matching adapter, sends the first request, and attaches
 * refresh and load-more listeners. Those listeners share this fragment's page and totalPages
 * fields and call back into the request methods. Mode 5 also subscribes to EventBus, and a
 * "choose_date" message restarts its list from page 1.
 */
package app.task.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.adapter.BaozhengjinAdapter;
import app.adapter.BaozhengjinReturnAdapter;
import app.adapter.CapitalDetailAdapter;
import app.adapter.QuestionAdapter;
import app.adapter.TeamAdapter;
import app.adapter.ZhuanzhangAdapter;
import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.activity.CapitalDetailActivity;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordListFragment extends BaseFragment<com.galroza.tuitui.common.MyActivity> implements HintAction {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;

    /**
     * Next page to request, starting at 1; every paged request sends it, refresh listeners such as
     * LevelRefreshListener and the choose_date message reset it to 1, and load-more listeners
     * compare it with totalPages.
     */
    int page = 1;
    /**
     * Mode read from the arguments: 1 to 4 match the MODE_ constants, 5 and 6 are tested as
     * literals, and any other value leaves rv with no adapter and sends no request.
     */
    private int from;
    /**
     * These values match "from" 1 to 4.
     */
    public static int MODE_LIST = 1;
    public static int MODE_QUESTION = 2;
    public static int MODE_REGISTERED = 3;
    public static int MODE_SIGNED = 4;
    /**
     * Argument string whose role depends on the mode: type parameter in mode 1, category in mode
     * 2, level parameter in modes 3 and 4, path segment in mode 5, and "des" or "ret" selector in
     * mode 6.
     */
    String type;
    /**
     * Set only in modes 3 and 4, to "registered" or "signed", and sent by requestLevelList.
     */
    String level;
    CapitalDetailAdapter listAdapter;
    QuestionAdapter questionAdapter;
    TeamAdapter teamAdapter;
    ZhuanzhangAdapter recordAdapter;
    BaozhengjinAdapter depositAdapter;
    BaozhengjinReturnAdapter returnAdapter;
    /**
     * Limit checked by the load-more listeners: a request is still sent while page equals
     * totalPages, and stops once page passes it.
     */
    int totalPages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Sends type and the current page to CAPITAL_DETAIL, used for mode 1.
     */
    final void requestList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        HttpClient.requestWithParams(ApiConstants.CAPITAL_DETAIL, params, null, new TransferResponseCallback(this));
    }

    final void requestPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpClient.requestWithParams(ApiConstants.DEPOSIT_LIST, params, null, new DepositListCallback(this));
    }

    /**
     * Sends type as the category with the current page; used by the first load in mode 2 and by
     * CategoryLoadMoreListener.
     */
    final void requestCategory() {
        Map<String, Object> params = new HashMap<>();
        params.put("category", type);
        params.put("page", page);
        HttpClient.requestWithParams(ApiConstants.QUESTION_LIST, params, null, new QuestionCallback(this));
    }

    /**
     * Sends no page parameter, and mode 6 "ret" attaches no refresh or load-more listener, so this
     * list loads once.
     */
    private void requestReturns() {
        HttpClient.request(ApiConstants.DEPOSIT_RETURN_LIST, new DepositPageCallback(this));
    }

    /**
     * The keys are crossed: level goes out under "type" and the argument type under "level". Used
     * for the first load in modes 3 and 4 and by their refresh and load-more listeners.
     */
    final void requestLevelList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", level);
        params.put("level", type);
        params.put("page", page);
        HttpClient.requestWithParams(ApiConstants.TEAM_LIST, params, null, new TeamListCallback(this));
    }

    /**
     * Valid only in mode 5: the object from getAttachActivity() must be a CapitalDetailActivity, or the cast
     * throws. A null title leaves the date parameter out.
     */
    final void requestCapitalDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (((CapitalDetailActivity) getAttachActivity()).title != null) {
            params.put("date", ((CapitalDetailActivity) getAttachActivity()).title);
        }


        // The path is TRANSFER_RECORDS, a slash and then type, so mode 5's type picks the record
        // list while date and page travel as parameters.
        HttpClient.requestWithParams(ApiConstants.TRANSFER_RECORDS + "/" + type, params, null, new RecordCallback(this));
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("from");
            type = bundle.getString("type");
            // Each branch sets a vertical LinearLayoutManager and installs its adapter before
            // sending the first request.
            if (from == MODE_LIST) {

                LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                listAdapter = new CapitalDetailAdapter(getAttachActivity());
                rv.setAdapter(listAdapter);
                requestList();
                smartRefreshLayout
                        .setOnLoadMoreListener(new LoadMoreListener(this))
                        .setOnRefreshListener(new MoneyDetailRefreshListener(this));
            } else if (from == MODE_QUESTION) {

                LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                questionAdapter = new QuestionAdapter(getAttachActivity());
                questionAdapter.setOnItemClickListener(new QuestionClickListener(this));
                rv.setAdapter(questionAdapter);
                requestCategory();
                // Refresh is switched off, so the question list only grows through load-more.
                smartRefreshLayout
                        .setEnableRefresh(false)
                        .setOnLoadMoreListener(new CategoryLoadMoreListener(this));
            } else if (from == MODE_REGISTERED) {

                // Modes 3 and 4 differ only in this level value and in their click, refresh and
                // load-more listener classes.
                level = "registered";
                LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                teamAdapter = new TeamAdapter(getAttachActivity());
                teamAdapter.setOnChildClickListener(R.id.iv_copy,new WechatCopyClickListener(this));
                rv.setAdapter(teamAdapter);
                requestLevelList();
                smartRefreshLayout
                        .setOnLoadMoreListener(new LevelLoadMoreListener(this))
                        .setOnRefreshListener(new LevelRefreshListener(this));
            } else if (from == MODE_SIGNED) {
                level = "signed";
                LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                teamAdapter = new TeamAdapter(getAttachActivity());
                teamAdapter.setOnChildClickListener(R.id.iv_copy,new SignedCopyClickListener(this));
                rv.setAdapter(teamAdapter);
                requestLevelList();
                smartRefreshLayout
                        .setOnLoadMoreListener(new SignedLoadMoreListener(this))
                        .setOnRefreshListener(new SignedRefreshListener(this));
            } else if (from == 5) {
                // Only mode 5 subscribes, so only in that mode does onGetMessage receive events.
                EventBus.getDefault().register(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                recordAdapter = new ZhuanzhangAdapter(getAttachActivity());
                recordAdapter.setOnItemClickListener(new RecordClickListener(this));
                rv.setAdapter(recordAdapter);
                requestCapitalDetail();
                smartRefreshLayout
                        .setOnLoadMoreListener(new CapitalDetailLoadMoreListener(this))
                        .setOnRefreshListener(new CapitalDetailRefreshListener(this));
            } else if (from == 6) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                // type must be non-null here because equals is called on it; a value other than
                // "des" or "ret" leaves rv without an adapter.
                if (type.equals("des")) {
                    depositAdapter = new BaozhengjinAdapter(getAttachActivity());
                    rv.setAdapter(depositAdapter);
                    requestPage();
                    smartRefreshLayout
                            .setOnLoadMoreListener(new PageLoadMoreListener(this))
                            .setOnRefreshListener(new ResetRefreshListener(this));
                } else if (type.equals("ret")) {
                    returnAdapter = new BaozhengjinReturnAdapter(getAttachActivity());
                    rv.setAdapter(returnAdapter);
                    requestReturns();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription from mode 5 so the destroyed fragment no longer receives
        // messages.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.message.equals("choose_date")) {
            page = 1;
            requestCapitalDetail();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    /**
     * Packs from and type into the arguments that initView reads; from selects the mode, 1 to 6.
     */
    public static RecordListFragment newInstance(int from, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("type", type);
        RecordListFragment fragment = new RecordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void showComplete() {
        HintAction.super.showComplete();
    }

    @Override
    public void showLoading() {
        HintAction.super.showLoading();
    }

    @Override
    public void showEmpty() {
        HintAction.super.showEmpty();
    }

    @Override
    public void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        HintAction.super.showLayout(drawableId, stringId, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        HintAction.super.showError(listener);
    }

    @Override
    public void showLayout(Drawable icon, CharSequence hint, View.OnClickListener listener) {
        HintAction.super.showLayout(icon, hint, listener);
    }

    @Override
    public void showLoading(@RawRes int id) {
        HintAction.super.showLoading(id);
    }
}
