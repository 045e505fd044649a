/*
 * Clickable span in WalletActivity's text that opens WebViewActivity with the "underwriting-rule"
 * type extra.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UnderwritingRuleSpan extends ClickableSpan {

    final WalletActivity activity;

    UnderwritingRuleSpan(final WalletActivity activity) {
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
        // ClickableSpan underlines its text by default; this keeps the link drawn without it.
        ds.setUnderlineText(false);
    }
}
