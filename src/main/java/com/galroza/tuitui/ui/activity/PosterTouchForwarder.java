/*
 * Touch listener that hands each event to PosterActivity's viewPager and returns the pager's
 * result as whether the touch was consumed.
 */
package com.galroza.tuitui.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PosterTouchForwarder implements View.OnTouchListener {
   // Forwards touch events to the poster's view pager.
   final PosterActivity activity;

   PosterTouchForwarder(PosterActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return this.activity.viewPager.dispatchTouchEvent(event);
   }
}
