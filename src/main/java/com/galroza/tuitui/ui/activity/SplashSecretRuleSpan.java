/*
 * A clickable span on the splash screen that draws without an underline or the default link
 * colour. When tapped, it opens WebViewActivity with "type" set to "secret-rule".
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SplashSecretRuleSpan extends ClickableSpan {
  final SplashActivity activity;
  
  SplashSecretRuleSpan(SplashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void updateDrawState(TextPaint paint) {
    paint.setUnderlineText(false);
  }
  
  @Override
  public void onClick(View widget) {
    Intent intent = new Intent(this.activity, WebViewActivity.class);
    intent.putExtra("type", "secret-rule");
    this.activity.startActivity(intent);
  }
}
