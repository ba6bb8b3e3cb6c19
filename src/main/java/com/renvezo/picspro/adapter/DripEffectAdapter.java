/*
 * Lists drip effect images and shows a selection layout on the selected entries, driven by the
 * public paths and selections lists indexed by the same position. The count comes from paths.
 * Binding loads the path through Glide with full disk caching, shows or hides the selection layout
 * from the matching flag, and sets a click listener carrying the adapter and the position. Callers
 * fill both lists and must notify the adapter themselves.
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

import java.util.ArrayList;
import java.util.List;

public final class DripEffectAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Parallel to paths, it needs an entry for every path index or binding throws; for example, 3
     * paths with 2 flags fails at position 2.
     */
    public ArrayList<Boolean> selections = new ArrayList<>();

    public DripEffectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Declared as a List, so any List implementation can be assigned; getItemCount reads its size
     * on each call.
     */
    public List<String> paths = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Glide.with(this.context).load(paths.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(myViewHolder.effectImage);
        // The layout is shown or hidden on every bind, so a recycled holder drops the selection
        // layout of the item it showed before.
        if (selections.get(position)) {
            myViewHolder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectedLayout.setVisibility(View.GONE);
        }
        myViewHolder.itemView.setOnClickListener(new DripEffectClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dripeffect, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_effect)
        ImageView effectImage;
        @BindView(R.id.rl_selected_layout)
        RelativeLayout selectedLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
