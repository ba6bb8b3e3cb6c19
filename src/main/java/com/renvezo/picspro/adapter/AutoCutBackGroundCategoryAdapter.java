/*
 * Shows background images as rounded thumbnails in a RecyclerView, one item per entry of the
 * public items list. Each bind loads the entry's image URL with Glide, showing a half-size
 * thumbnail first and caching both source and decoded data on disk. It then attaches a click
 * listener that receives the adapter and that entry. Callers fill items directly, and nothing here
 * notifies the RecyclerView of changes.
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
import com.renvezo.picspro.dashboard.ImageAutoCutActivity;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class AutoCutBackGroundCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is neither copied nor guarded, and it is read on every count and bind, so a change
     * only shows once the caller notifies the adapter.
     */
    public ArrayList<MainScreenSubTemplateBackgroundData> items = new ArrayList<>();

    /**
     * The activity is kept as the Context, so Glide ties its requests to that activity's
     * lifecycle.
     */
    public AutoCutBackGroundCategoryAdapter(ImageAutoCutActivity context) {
        this.context = context;

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MainScreenSubTemplateBackgroundData itemData = this.items.get(position);
        Glide.with(this.context).load(itemData.getImage_url()).thumbnail(0.5F)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.bgImage);
        // Only the image view gets the listener here, not the whole item view. Each rebind of a
        // recycled holder replaces the previous listener, so a stale entry is never kept.
        viewHolder.bgImage.setOnClickListener(new AutoCutBackgroundClickListener(this, itemData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still applies the layout params of the XML root.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_background_category, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_image)
        RoundedImageView bgImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
