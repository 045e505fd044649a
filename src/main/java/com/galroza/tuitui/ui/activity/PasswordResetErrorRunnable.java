/*
 * Shows why a password-reset submission failed, choosing by the parsed body. A "message"
 * containing 完善认证 opens a ConfirmDialog that cannot be cancelled, with RenzhengDialogListener.
 * Otherwise an "errors" object yields the verification_code or captcha_code error. If neither
 * applies, the top-level "message" is toasted.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PasswordResetErrorRunnable implements Runnable {
  final PasswordResetSubmitCallback host;
  
  final String json;
  
  PasswordResetErrorRunnable(PasswordResetSubmitCallback host, String json) {
    this.host = host;
    this.json = json;
  }
  
  @Override
  public void run() {
    JSONObject jsonObject = JSON.parseObject(this.json);
    // This check comes first, so such a message opens the dialog even when an "errors" object is
    // also present.
    if (jsonObject.getString("message").contains("完善认证")) {
      (new ConfirmDialog.Builder(this.host.activity))
        .setTitle("提示")
        .setMessage(jsonObject.getString("message"))
        .setConfirm("确定")
        .setCancel(null)
        .setCancelable(false)
        .setListener(new RenzhengDialogListener(this))
        .show();
    } else if (jsonObject.getJSONObject("errors") != null) {
      // verification_code is checked before captcha_code. With both present only the first is
      // shown; with neither, nothing is shown.
      if (jsonObject.getJSONObject("errors").getString("verification_code") != null) {
        this.host.activity.toast(jsonObject.getJSONObject("errors").getString("verification_code"));
      } else if (jsonObject.getJSONObject("errors").getString("captcha_code") != null) {
        this.host.activity.toast(jsonObject.getJSONObject("errors").getString("captcha_code"));
      } 
    } else {
      this.host.activity.toast(jsonObject.getString("message"));
    } 
  }
}
