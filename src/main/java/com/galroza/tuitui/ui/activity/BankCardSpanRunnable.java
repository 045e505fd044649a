/*
 * Builds a bank-card label of the form bank(card_no) for the withdraw screen, colours the
 * bracketed card number #999999, and stores the card's id on the activity, which it reaches
 * through the callback's activity field.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSONObject;

class BankCardSpanRunnable implements Runnable {
    final WithdrawStatusCallback callback;
    final JSONObject card;

    BankCardSpanRunnable(WithdrawStatusCallback callback, JSONObject card) {
        this.callback = callback;
        this.card = card;
    }

    @Override
    public void run() {
        String label = card.getString("bank") + "(" + card.getString("card_no") + ")";
        String cardNo = "(" + card.getString("card_no") + ")";
        // indexOf finds the first "(card_no)", so bank "ABC" with card_no "1234" gives label
        // "ABC(1234)", start 3, and a span over 3..9.
        int start = label.indexOf(cardNo);
        SpannableString spannableString = new SpannableString(label);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, start + cardNo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        callback.activity.tv_bank.setText(spannableString);
        callback.activity.bankCardId = card.getString("id");
    }
}
