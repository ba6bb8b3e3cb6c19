/*
 * Looks up the inner card and the selection shape of a TextColorEffectAdapter row holder by id
 * when ButterKnife.bind runs, and nulls both on unbind. Unbind may run only once.
 */
package com.renvezo.picspro.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;

public class TextColorEffectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TextColorEffectAdapter.MyViewHolder holder;

  public TextColorEffectAdapter$MyViewHolder_ViewBinding(TextColorEffectAdapter.MyViewHolder holder,
      View view) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has a different type.
    holder.innerCardView = Utils.findRequiredViewAsType(view, R.id.cv_inner_card, "field 'innerCardView'", CardView.class);
    holder.selectionShape = Utils.findRequiredViewAsType(view, R.id.selection_shape, "field 'selectionShape'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    TextColorEffectAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so a second unbind hits the null check
    // above.
    this.holder = null;

    holder.innerCardView = null;
    holder.selectionShape = null;
  }
}
