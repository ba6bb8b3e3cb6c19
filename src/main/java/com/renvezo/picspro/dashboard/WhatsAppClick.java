/*
 * Sends each click that gets past the debounce to SaveActivity.onClickWhatsApp; the clicked view
 * passed to doClick is ignored.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WhatsAppClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public WhatsAppClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickWhatsApp();
  }
}
