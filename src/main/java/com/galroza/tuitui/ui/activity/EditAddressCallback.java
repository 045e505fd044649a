/*
 * Handles the address-edit request. On error it toasts either the "contact_mobile" field error or
 * the top-level "message". On success it toasts, posts an "update_address" MessageWrap on the
 * default EventBus and finishes EditAddressActivity. Exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class EditAddressCallback extends HttpClient.HttpCallback {
  final EditAddressActivity activity;
  
  EditAddressCallback(EditAddressActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {
    JSONObject jsonObject = JSON.parseObject(data);
    // When an "errors" object is present, only the contact_mobile entry is shown. An error on any
    // other field produces no toast, and the top-level "message" is not used.
    if (jsonObject.getJSONObject("errors") != null) {
      if (jsonObject.getJSONObject("errors").getString("contact_mobile") != null)
        this.activity.toast(jsonObject.getJSONObject("errors").getString("contact_mobile")); 
    } else {
      this.activity.toast(jsonObject.getString("message"));
    } 
  }
  
  @Override
  public void onSuccess(String data) throws Exception {
    this.activity.toast("地址修改成功");
    // The event is posted before finish(). Subscribers receive the "update_address" tag inside the
    // MessageWrap.
    EventBus.getDefault().post(MessageWrap.getInstance("update_address"));
    this.activity.finish();
  }
  
  @Override
  public void onException(Exception e) {}
}
