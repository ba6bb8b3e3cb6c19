package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.DripEffectActivity;
import com.renvezo.picspro.model.DripBackgroundLayerModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Lists drip background layers as rounded thumbnails and shows a selection layout on the selected
 * ones. Two parallel public lists drive it: layers supplies the count and the image URLs, and
 * selections supplies the flag for the same position. Binding shows or hides the selection layout,
 * loads the layer's image URL through Glide with full disk caching, and installs a click listener
 * that receives the adapter, the position and the layer model.
 */
public final class DripBackgroundAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Must hold at least as many entries as layers, because getItemCount uses layers.size() while
     * binding reads selections at the same index. For example, 5 layers with 4 flags fails at
     * position 4.
     */
    public ArrayList<Boolean> selections = new ArrayList<>();
    public ArrayList<DripBackgroundLayerModel> layers = new ArrayList<>();
    public DripBackgroundAdapter(DripEffectActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.layers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Setting both VISIBLE and GONE explicitly clears a selection layout left over on a
        // recycled holder.
        if (selections.get(position)) {
            myViewHolder.selectionLayout.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectionLayout.setVisibility(View.GONE);
        }
        DripBackgroundLayerModel obj = this.layers.get(position);
        // Unlike the background category adapters, no thumbnail request comes before the full
        // load.
        Glide.with(this.context).load(obj.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(myViewHolder.backgroundImage);
        // The position is fixed at bind time, so if layers shifts without a rebind, the listener
        // keeps the old index.
        myViewHolder.itemView.setOnClickListener(new DripBackgroundClickListener(this, position, obj));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_effcet, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_effects)
        RoundedImageView backgroundImage;

        @BindView(R.id.rl_selected_layout)
        RelativeLayout selectionLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
