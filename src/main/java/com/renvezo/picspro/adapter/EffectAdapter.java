/*
 * Shows effect previews in a RecyclerView: each row loads its EffectModelClass image URL through
 * Glide into a rounded image and shows or hides a selection frame from the matching entry in
 * selectedFlags. Both lists are public and filled from outside; effects decides the row count,
 * while selectedFlags must hold at least as many entries or binding fails with an index error.
 * Image load events go to EffectImageLoadCallback with the holder, and taps go to
 * EffectClickListener with the adapter, position and model.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.renvezo.picspro.model.EffectModelClass;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class EffectAdapter extends RecyclerView.Adapter {

    public final Context context;

    public ArrayList<EffectModelClass> effects = new ArrayList<>();


    public ArrayList<Boolean> selectedFlags = new ArrayList<>();

    public EffectAdapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_effects)
        RoundedImageView roundedImageView;

        @BindView(R.id.rl_selected_layout)
        RelativeLayout selectedLayout;

        @BindView(R.id.iv_place_holder_image)
        ImageView placeHolderImage;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effcet, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Visibility is set in both branches because a recycled holder keeps whatever frame state
        // its previous row left.
        if (selectedFlags.get(position)) {
            holder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLayout.setVisibility(View.GONE);
        }

        final EffectModelClass emc = effects.get(position);
        // DiskCacheStrategy.ALL stores both the downloaded and the resized image, so rows scrolled
        // back into view load from disk.
        Glide.with(context)
                .load(emc.getImage_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new EffectImageLoadCallback(holder))
                .into(holder.roundedImageView);

        holder.roundedImageView.setOnClickListener(new EffectClickListener(this, position, emc));
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }
}
