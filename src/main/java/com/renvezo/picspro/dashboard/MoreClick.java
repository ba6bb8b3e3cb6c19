/*
 * Forwards debounced clicks to SaveActivity.onClickMore, which opens a general share chooser; the
 * view argument passed to doClick is ignored.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MoreClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public MoreClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickMore();
  }
}
