/*
 * Connects the watermark layout's debounced clicks to
 * SaveActivity.onClickSavePhotoWithoutWaterMark, which shows a rewarded or interstitial ad; the
 * view argument is not read.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveWithoutWaterMarkClick extends DebouncingOnClickListener {
  public final SaveActivity activity;

  public SaveWithoutWaterMarkClick(SaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickSavePhotoWithoutWaterMark();
  }
}
