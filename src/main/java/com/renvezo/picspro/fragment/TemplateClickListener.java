/*
 * Forwards clicks on the template tab to the fragment's onClickTemplate, through butterknife's
 * debouncing base class, so near-simultaneous repeat clicks are ignored.
 */
package com.renvezo.picspro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemplateClickListener extends DebouncingOnClickListener {
  private final TemplateBackgroundFragment fragment;

  TemplateClickListener(TemplateBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickTemplate();
  }
}
