package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClickBack.
 */
public final class BackClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public BackClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickBack();
  }
}
