/*
 * ButterKnife binding for QuotesActivity: the constructor finds the progress bar, pager and tab
 * layout in the inflated source view, sets them on the activity and attaches a QuotesCloseClick to
 * the close button. unbind nulls those fields and removes the listener; it can run only once,
 * because it clears target and a second call throws IllegalStateException.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.R;

public class QuotesActivity_ViewBinding implements Unbinder {
  public QuotesActivity target;

  public View closeView;

  public QuotesActivity_ViewBinding(final QuotesActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bars, "field 'progressBar'", ProgressBar.class);
    target.statuesPager = Utils.findRequiredViewAsType(source, R.id.vp_status_image, "field 'statuesPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    // Held so unbind can detach the listener later.
    closeView = view;
    view.setOnClickListener(new QuotesCloseClick(target));
  }

  @Override
  public final void unbind() {
    QuotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.statuesPager = null;
    target.tabLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
