/*
 * Click listener holding its SaveActivity and calling onClickMyCreation for each click that
 * survives DebouncingOnClickListener's repeat filtering.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyCreationClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public MyCreationClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickMyCreation();
  }
}
