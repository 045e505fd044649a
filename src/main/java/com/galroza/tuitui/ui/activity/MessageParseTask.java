/*
 * Runs on the UI thread and replaces MessageActivity's list with the parsed messages, showing the
 * empty state when none arrive.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Message;

import java.util.List;

class MessageParseTask implements Runnable {
    final MessageCallback callback;
    final String json;

    MessageParseTask(MessageCallback callback, String json){
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        callback.activity.adapter.clearData();
        // lastPage is reset on every load, so paging can start again.
        callback.activity.adapter.lastPage = false;
        // The body's data field is read as a string and parsed a second time into the typed list.
        List<Message> messages = JSON.parseObject(JSON.parseObject(this.json).getString("data"), new  MessageListTypeReference(this));
        if(messages.size() == 0){
            callback.activity.showEmpty();
        }else {
            callback.activity.showComplete();
            callback.activity.adapter.addData(messages);
        }

    }
}
