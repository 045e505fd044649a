/*
 * Used in a spanned string on LoginActivity. A click starts WebViewActivity with only the type
 * extra set to secret-rule.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable secret-rule text on the login screen that opens WebViewActivity with type secret-rule.
 */
class LoginSecretRuleSpan extends ClickableSpan {
    final LoginActivity loginActivity;

    LoginSecretRuleSpan(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * A new Intent is built on each click, from the login screen as the context.
     */
    public void onClick(View widget) {
        Intent intent = new Intent(loginActivity, WebViewActivity.class);
        intent.putExtra("type", "secret-rule");
        loginActivity.startActivity(intent);
    }

    /**
     * super is not called, so the text keeps its normal colour and gets no underline.
     */
    public void updateDrawState(TextPaint ds) { //去掉下划线
        // Only the underline flag is changed; every other paint setting is left as the text
        // already has it.
        ds.setUnderlineText(false);
    }
}
