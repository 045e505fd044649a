/*
 * Confirm handler for an error dialog. On confirm it reads "message" from the response JSON and
 * opens RenzhengActivity when the text contains "完善认证"; cancel does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class CertificationPromptListener implements ConfirmDialog.ConfirmListener {
   final JSONObject json;
   final ErrorDisplayRunnable runnable;

   CertificationPromptListener(ErrorDisplayRunnable runnable, JSONObject json) {
      this.runnable = runnable;
      this.json = json;
   }

   @Override
   public void onConfirm(BaseDialog dialog) {
      String message = this.json.getString("message");
      if(message.contains("完善认证")) {
         // Reaches the activity through the runnable's callback chain.
         this.runnable.callback.activity.startActivity(RenzhengActivity.class);
      }

   }

   @Override
   public void onCancel(BaseDialog dialog) {
   }
}
