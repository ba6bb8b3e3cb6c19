/*
 * Lists neon background thumbnails for NeonEffectActivity. Each bind loads the item's thumbnail
 * URL into the rounded image with Glide and attaches a NeonBackgroundClickListener holding this
 * adapter and the bound item, so a tap works with the model itself rather than with a position.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class NeonBackgroundCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Public and non-final, so outside code may replace the whole list; it starts empty, so the
     * row count is 0 until then.
     */
    public ArrayList<NeonBackgroundDataModel> items = new ArrayList();

    public NeonBackgroundCategoryAdapter(NeonEffectActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NeonBackgroundDataModel item = items.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(context).load(item.getThumb_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.bgImage);
        // The listener goes on the image view rather than on itemView, so only taps on the image
        // reach it.
        viewHolder.bgImage.setOnClickListener(new NeonBackgroundClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_background_category, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Declared static, unlike the holders of the other adapters here, so it keeps no reference to
     * an adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_image)
        RoundedImageView bgImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
