/*
 * Shows rounded previews of the image paths in the public paths list, one item per path. Each bind
 * loads the path through Glide with full disk caching. It then sets a click listener on the whole
 * item view that receives the adapter and the bound position. The background category layout is
 * reused, so its holder binds iv_bg_image like the auto-cut adapters.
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class DripBackgroundLayerAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * This list is read directly on every count and bind; after changing it, the caller has to
     * notify the adapter so that positions stay within range.
     */
    public ArrayList<String> paths = new ArrayList<>();

    public DripBackgroundLayerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Glide.with(this.context).load(this.paths.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(myViewHolder.roundedImageView);
        // Only the adapter and the position are passed, and the position goes stale if paths
        // shifts without a rebind.
        myViewHolder.itemView.setOnClickListener(new DripBackgroundLayerClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_background_category, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_image)
        RoundedImageView roundedImageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
