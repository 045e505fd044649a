/*
 * A clickable span on the splash screen that skips ClickableSpan's default underline and link
 * colour. When tapped, it opens WebViewActivity with "type" set to "user-rule".
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UserRuleSpan extends ClickableSpan {
  final SplashActivity activity;
  
  UserRuleSpan(SplashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void updateDrawState(TextPaint paint) {
    paint.setUnderlineText(false);
  }
  
  @Override
  public void onClick(View widget) {
    Intent intent = new Intent(this.activity, WebViewActivity.class);
    intent.putExtra("type", "user-rule");
    this.activity.startActivity(intent);
  }
}
