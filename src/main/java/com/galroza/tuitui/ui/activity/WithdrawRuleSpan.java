/*
 * Clickable text span for WithdrawActivity. A tap opens WebViewActivity with the extra type set to
 * withdraw-rule.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class WithdrawRuleSpan extends ClickableSpan {
    final WithdrawActivity withdrawActivity;
    WithdrawRuleSpan(WithdrawActivity withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    public void onClick(View widget) {
        Intent intent = new Intent(withdrawActivity, WebViewActivity.class);
        intent.putExtra("type", "withdraw-rule");
        withdrawActivity.startActivity(intent);
    }

    public void updateDrawState(TextPaint ds) { //去掉下划线
        // super.updateDrawState is not called, so ClickableSpan's default link color is not
        // applied either; the text keeps the paint's own color and only the underline is turned
        // off.
        ds.setUnderlineText(false);
    }
}
