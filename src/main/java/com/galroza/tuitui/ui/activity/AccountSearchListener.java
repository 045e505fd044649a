package com.galroza.tuitui.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galroza.tuitui.net.module.TransferHistory;

import java.util.ArrayList;
import java.util.List;

class AccountSearchListener implements TextView.OnEditorActionListener {
    final ChooseAccountActivity activity;

    AccountSearchListener(ChooseAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action filters, and other editor actions return false so default
        // handling continues. A match needs union_id or phone to equal the typed text exactly, and
        // no match leaves the list empty. Filtering reads activity.historyList, so later searches
        // still see every account.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            List<TransferHistory.DataBean> filterList = new ArrayList<>();
            Log.i("logger1", "onEditorAction: " + activity.historyList.size());
            for (TransferHistory.DataBean account : activity.historyList) {
                Log.i("logger", "onEditorAction: " + account.getPhone() + "==" + activity.et_account.getText());
                if (account.getUnion_id().equals(activity.et_account.getText() + "") || account.getPhone().equals(activity.et_account.getText() + "")) {
                    filterList.add(account);
                }
            }
            activity.adapter.clearData();
            activity.adapter.addData(filterList);
            return true;
        }
        return false;
    }
}
