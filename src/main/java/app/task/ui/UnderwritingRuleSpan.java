/*
 * Clickable text span in MoneyFragment that opens WebViewActivity on the underwriting-rule page.
 */
package app.task.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galroza.tuitui.ui.activity.WebViewActivity;

class UnderwritingRuleSpan extends ClickableSpan {
    final MoneyFragment fragment;

    UnderwritingRuleSpan(final MoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View widget) {
        final Intent intent = new Intent(this.fragment.getAttachActivity(), WebViewActivity.class);
        // The WebView screen receives "underwriting-rule" under the key "type".
        intent.putExtra("type", "underwriting-rule");
        this.fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        // super is not called, so neither the underline nor the link colour is applied, and the
        // span keeps the text's own paint colour.
        ds.setUnderlineText(false);
    }
}
