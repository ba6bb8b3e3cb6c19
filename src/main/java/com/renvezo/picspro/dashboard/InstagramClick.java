/*
 * Listener bound to a SaveActivity; each click that passes the library's debounce runs
 * onClickInstagram, which then applies its own click gate.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InstagramClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public InstagramClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickInstagram();
  }
}
