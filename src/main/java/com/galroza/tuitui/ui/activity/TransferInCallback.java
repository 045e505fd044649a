/*
 * HTTP callback for the transfer-in screen. Exceptions and error responses are ignored, and a
 * successful response is handed to BalanceUpdater.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class TransferInCallback extends HttpClient.HttpCallback {
   final TransferInActivity activity;

   TransferInCallback(TransferInActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onException(Exception e) {
   }

   @Override
   public void onError(String response) throws Exception {
   }

   @Override
   public void onSuccess(String response) throws Exception {
      // runOnUiThread runs the updater at once if already on the main thread, and otherwise posts
      // it there.
      this.activity.runOnUiThread(new BalanceUpdater(this, response));
   }
}
