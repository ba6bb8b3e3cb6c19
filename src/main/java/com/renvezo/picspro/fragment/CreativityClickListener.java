/*
 * Forwards clicks on the creativity entry to the fragment's onClickMyCreativity, through
 * butterknife's debouncing base class, so near-simultaneous repeat clicks are ignored.
 */
package com.renvezo.picspro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreativityClickListener extends DebouncingOnClickListener {
  private final TemplateBackgroundFragment fragment;

  CreativityClickListener(TemplateBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickMyCreativity();
  }
}
