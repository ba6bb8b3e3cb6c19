/*
 * Binds MyCreationAdapter.MyViewHolder. ButterKnife.bind finds this class by the holder's binary
 * name plus _ViewBinding, the constructor stores the image and card views in the holder, and
 * unbind nulls them so the holder no longer references its views.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCreationAdapter$MyViewHolder_ViewBinding
        implements
        Unbinder {
    public MyCreationAdapter.MyViewHolder target;

    public MyCreationAdapter$MyViewHolder_ViewBinding(MyCreationAdapter.MyViewHolder target, View view) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'imageView'", RoundedImageView.class);
        target.cardView = Utils.findRequiredViewAsType(view, R.id.cv_main_card, "field 'cardView'", CardView.class);
    }

    @Override
    public final void unbind() {
        MyCreationAdapter.MyViewHolder target = this.target;
        // A second unbind on the same binding throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
            target.cardView = null;
        }
    }
}
