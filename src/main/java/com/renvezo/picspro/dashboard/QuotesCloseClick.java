/*
 * Passes each debounced click on the close view to QuotesActivity.onClickClose, which finishes
 * that activity; the view parameter is not read.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuotesCloseClick extends DebouncingOnClickListener {
  public final QuotesActivity activity;

  public QuotesCloseClick(QuotesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickClose();
  }
}
