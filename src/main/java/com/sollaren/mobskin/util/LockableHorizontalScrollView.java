/*
 * HorizontalScrollView that stays locked until setScrollingEnabled(true). While locked it never
 * intercepts its children's touches and declines the ACTION_DOWN that starts its own gesture, so
 * the rest of that gesture goes elsewhere. Later actions are passed straight to super.
 */
package com.sollaren.mobskin.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

class LockableHorizontalScrollView extends HorizontalScrollView {
  /**
   * Starts false, so a new view ignores scroll gestures until it is enabled.
   */
  private boolean scrollingEnabled = false;

  public LockableHorizontalScrollView(Context context) {
    super(context);
  }

  public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LockableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setScrollingEnabled(boolean enabled) {
    scrollingEnabled = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return scrollingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    boolean intercept;
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        intercept = scrollingEnabled && super.onTouchEvent(ev);
        break;
      default:
        intercept = super.onTouchEvent(ev);
        break;
    }
    return intercept;
  }
}
