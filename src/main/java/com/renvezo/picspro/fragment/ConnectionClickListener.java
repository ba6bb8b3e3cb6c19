/*
 * Forwards clicks on the offline retry panel to the fragment's onClickConnection, through
 * butterknife's debouncing base class, so near-simultaneous repeat clicks are ignored.
 */
package com.renvezo.picspro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectionClickListener extends DebouncingOnClickListener {
  private final TemplateBackgroundFragment fragment;

  ConnectionClickListener(TemplateBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickConnection();
  }
}
