/*
 * Lists sticker categories inside ImageEditorActivity. Each bind loads the category's image URL
 * with Glide and passes the holder to a StickerImageLoadCallback so it can reach both image views.
 * It also makes the whole cell clickable through a StickerCategoryClickListener holding this
 * adapter and the model.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.ImageEditorActivity;
import com.renvezo.picspro.model.StickersCategoryNameModel;

import java.util.ArrayList;

public final class StickersCategoryDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Public and mutable; an empty list gives zero rows until items are added.
     */
    public ArrayList<StickersCategoryNameModel> items = new ArrayList();

    public StickersCategoryDataAdapter(ImageEditorActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        StickersCategoryNameModel stickersCategoryNameModel = items.get(position);

        // DiskCacheStrategy.ALL caches both the original download and the resized result, so
        // rebinding a row that scrolled back into view can skip the network.
        Glide.with(context).load(stickersCategoryNameModel.getImage_url()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new StickerImageLoadCallback(myViewHolder)).into(myViewHolder.bgImage);
        // Unlike QuotesAdapter, the listener is on itemView, so taps anywhere in the cell count.
        myViewHolder.itemView.setOnClickListener(new StickerCategoryClickListener(this, stickersCategoryNameModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stickers_category, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_back_ground_image)
        ImageView bgImage;

        @BindView(R.id.iv_placeholderImage)
        ImageView placeHolderImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
