/*
 * Makes a span of text open WebViewActivity with type secret-rule when it is tapped.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SecretRuleSpan extends ClickableSpan {
    final CardRenzhengActivity activity;

    SecretRuleSpan(CardRenzhengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("type", "secret-rule");
        activity.startActivity(intent);
    }

    /**
     * super is not called, so no link colour is applied. The text keeps its paint colour and has
     * no underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 设置文字链接的下划线
        ds.setUnderlineText(false);
    }
}
