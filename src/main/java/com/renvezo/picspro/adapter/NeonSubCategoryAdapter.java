/*
 * Lists neon effect thumbnails for NeonEffectActivity, reusing the background-category item
 * layout. Each bind loads the effect's thumbnail with Glide and makes the whole item view
 * clickable through a NeonSubCategoryClickListener that carries this adapter and the bound model.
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
import com.renvezo.picspro.model.NeonEffectModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class NeonSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<NeonEffectModel> items = new ArrayList();

    public NeonSubCategoryAdapter(NeonEffectActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        NeonEffectModel neonEffectModel = items.get(position);
        // thumbnail(0.8F) first shows the same image loaded at 80 percent of the target size while
        // the full load finishes.
        Glide.with(context).load(neonEffectModel.getThumb_url()).thumbnail(0.8F).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.bgImage);

        // Set on itemView, so the whole cell is the tap target; rebinding a recycled holder
        // replaces the previous listener.
        holder.itemView.setOnClickListener(new NeonSubCategoryClickListener(this, neonEffectModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_background_category, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_image)
        RoundedImageView bgImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
