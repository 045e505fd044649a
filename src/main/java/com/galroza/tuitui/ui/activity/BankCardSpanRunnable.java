package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSONObject;

class BankCardSpanRunnable implements Runnable {
    final WithdrawStatusCallback holder;
    final JSONObject card;

    BankCardSpanRunnable(WithdrawStatusCallback holder, JSONObject card) {
        this.holder = holder;
        this.card = card;
    }

    @Override
    public void run() {
        String all = card.getString("bank") + "(" + card.getString("card_no") + ")";
        String max = "(" + card.getString("card_no") + ")";
        // Example: bank "ABC" and card "1234" give "ABC(1234)". The grey span covers indexes 3 to
        // 9, the parenthesised number.
        int a = all.indexOf(max);
        SpannableString spannableString = new SpannableString(all);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), a, a + max.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.activity.tv_bank.setText(spannableString);
        // cardId is set only after the label, so both always come from the same card object.
        holder.activity.bankCardId = card.getString("id");
    }
}
