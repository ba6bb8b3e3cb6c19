/*
 * Routes a click, after ButterKnife's debounce has dropped rapid repeats, to
 * SaveActivity.onClickHome; the clicked view itself is not read.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HomeClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public HomeClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickHome();
  }
}
