/*
 * Clickable text span for TransferInActivity: a tap opens WebViewActivity with type
 * underwriting-rule.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TransferRuleSpan extends ClickableSpan {

    final TransferInActivity activity;
    TransferRuleSpan(TransferInActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("type", "underwriting-rule");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the span sets no link color and only clears the underline,
        // so the text keeps its surrounding color.
        ds.setUnderlineText(false);
    }
}
