/*
 * Debounced click listener that ignores the tapped view and calls SaveActivity.onClickFacebook on
 * the activity given at construction.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FacebookClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public FacebookClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickFacebook();
  }
}
