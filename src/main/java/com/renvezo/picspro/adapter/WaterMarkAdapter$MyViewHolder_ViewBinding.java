/*
 * Looks up the single watermark ImageView of a WaterMarkAdapter row holder by id when
 * ButterKnife.bind runs, and nulls it on unbind. A second unbind throws because the holder
 * reference is already null.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class WaterMarkAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WaterMarkAdapter.MyViewHolder holder;

  public WaterMarkAdapter$MyViewHolder_ViewBinding(WaterMarkAdapter.MyViewHolder holder,
      View view) {
    this.holder = holder;

    // Throws IllegalStateException, naming the quoted field, if the id is missing or the view is
    // not an ImageView.
    holder.watermarkImage = Utils.findRequiredViewAsType(view, R.id.iv_water_mark_image, "field 'watermarkImage'", ImageView.class);
  }

  @Override
  public final void unbind() {
    WaterMarkAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.watermarkImage = null;
  }
}
