/*
 * Completes a submission from FankuiActivity. Every outcome first dismisses the activity's
 * waitDialog, so that dialog must already be assigned. Errors then toast the "body" field error or
 * the top-level "message". Success toasts and finishes the screen, and exceptions toast a generic
 * failure.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class FankuiSubmitCallback extends HttpClient.HttpCallback {
  final FankuiActivity activity;
  
  FankuiSubmitCallback(FankuiActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {
    // Dismissing comes first, so the loading dialog closes even if parsing the error body below
    // throws.
    this.activity.waitDialog.dismiss();
    JSONObject jsonObject = JSON.parseObject(data);
    // With an "errors" object, only an error for "body" is shown. Other field errors give no
    // toast.
    if (jsonObject.getJSONObject("errors") != null) {
      if (jsonObject.getJSONObject("errors").getString("body") != null)
        this.activity.toast(jsonObject.getJSONObject("errors").getString("body")); 
    } else {
      this.activity.toast(jsonObject.getString("message"));
    } 
  }
  
  @Override
  public void onSuccess(String data) throws Exception {
    this.activity.waitDialog.dismiss();
    this.activity.toast("提交成功");
    this.activity.finish();
  }
  
  @Override
  public void onException(Exception e) {
    this.activity.waitDialog.dismiss();
    this.activity.toast("请求失败");
  }
}
