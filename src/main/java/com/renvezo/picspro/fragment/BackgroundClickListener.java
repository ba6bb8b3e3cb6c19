/*
 * Forwards clicks on the background tab to the fragment's onClickBackground, through butterknife's
 * debouncing base class, so near-simultaneous repeat clicks are ignored.
 */
package com.renvezo.picspro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackgroundClickListener extends DebouncingOnClickListener {
  private final TemplateBackgroundFragment fragment;

  BackgroundClickListener(TemplateBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickBackground();
  }
}
