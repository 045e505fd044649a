/*
 * Shows a message list and handles reading and deleting messages. initView sets up a vertical
 * RecyclerView with MessageAdapter, wires item and delete taps plus pull-to-refresh, and loads the
 * list. loadMessages, deleteMessage and markRead are package-visible for the listener and callback
 * classes built with this activity, and the last two call the list endpoint with the id appended.
 * Pausing posts a refresh_count event on EventBus, and the title's right action marks all messages
 * read.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.MessageAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends MyActivity implements HintAction {

    MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    final void loadMessages(){

        HttpClient.get(ApiConstants.MESSAGE_LIST, new MessageCallback(this));
    }

    void deleteMessage(String id) {

        // Sends MESSAGE_LIST/<id> through HttpClient.request with two nulls, unlike markRead's
        // plain GET to the same URL.
        HttpClient.request(ApiConstants.MESSAGE_LIST+"/"+id,null, null, new MessageRequestCallback(this));
    }

    void markRead(String id) {
        HttpClient.get(ApiConstants.MESSAGE_LIST+"/"+id,  new EmptyMessageCallback(this));
    }

    @Override
    protected void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        adapter = new MessageAdapter(this);
        // Taps on an item's ll view and on its tv_delete view go to separate listeners that hold
        // this activity.
        adapter.setOnChildClickListener(R.id.ll,new MessageItemClickListener(this));
        adapter.setOnChildClickListener(R.id.tv_delete,new MessageRemoveListener(this));
        rv.setAdapter(adapter);

        // The first load runs before the refresh listener is set; later pulls go through
        // MessageRefreshListener.
        loadMessages();
        smartRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));


    }

    @Override
    protected void initData() {

    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, whether or not anything changed, so subscribers can refresh their
        // count.
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_count"));
    }

    @Override
    public void onRightClick(View view) {
        // ReadAllCallback handles the response to the read-all request.
        HttpClient.get(ApiConstants.MESSAGE_READ_ALL, new ReadAllCallback(this));
    }
}
