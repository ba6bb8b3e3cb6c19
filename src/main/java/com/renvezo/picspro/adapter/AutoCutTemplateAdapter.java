/*
 * Lists template images as rounded thumbnails backed by the public items list. Binding loads each
 * entry's image URL through Glide, with a half-size thumbnail pass and full disk caching. It then
 * attaches a click listener to the whole item view that carries the adapter and the entry. The
 * adapter_background_category layout is reused, so its holder binds the same iv_bg_image id as the
 * background category adapter.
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

public final class AutoCutTemplateAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<MainScreenSubTemplateBackgroundData> items = new ArrayList<>();

    public AutoCutTemplateAdapter(ImageAutoCutActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // position must be below items.size(); changing items without notifying the adapter can
        // make get throw IndexOutOfBoundsException.
        MainScreenSubTemplateBackgroundData property = this.items.get(position);
        Glide.with(this.context).load(property.getImage_url()).thumbnail(0.5F)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(myViewHolder.roundedImageView);
        myViewHolder.itemView.setOnClickListener(new AutoCutTemplateClickListener(this, property));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_background_category, viewGroup, false));
    }

    /**
     * As a non-static inner class, each holder keeps an implicit reference to the adapter instance
     * that created it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg_image)
        RoundedImageView roundedImageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
