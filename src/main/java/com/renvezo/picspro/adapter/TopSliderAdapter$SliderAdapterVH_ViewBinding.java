/*
 * Looks up the image view and the placeholder view of a TopSliderAdapter slide holder by id when
 * ButterKnife.bind runs, and nulls both on unbind. Unbind may be called only once.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class TopSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  public TopSliderAdapter.SliderAdapterVH holder;

  public TopSliderAdapter$SliderAdapterVH_ViewBinding(TopSliderAdapter.SliderAdapterVH holder,
      View view) {
    this.holder = holder;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view is not an ImageView.
    holder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_images_top, "field 'imageView'", ImageView.class);
    holder.ivPlaceHolder = Utils.findRequiredViewAsType(view, R.id.iv_place_holder, "field 'ivPlaceHolder'", ImageView.class);
  }

  @Override
  public final void unbind() {
    TopSliderAdapter.SliderAdapterVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageView = null;
    holder.ivPlaceHolder = null;
  }
}
