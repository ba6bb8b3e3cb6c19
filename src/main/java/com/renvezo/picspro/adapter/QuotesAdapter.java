/*
 * Lists quote images for QuotesActivity. Each bind starts a Glide load of the item's image with a
 * QuotesImageLoadCallback that is handed the holder, so the callback can reach both the background
 * and the placeholder view. It also puts a QuotesItemClickListener, holding this adapter and the
 * model, on the background image.
 */
package com.renvezo.picspro.adapter;

import android.annotation.SuppressLint;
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
import com.renvezo.picspro.dashboard.QuotesActivity;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;

import java.util.ArrayList;

public final class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts empty, so getItemCount returns 0 and no rows appear until entries are added.
     */
    public ArrayList<QuotesSubCategoryDataListModel> items = new ArrayList();

    public QuotesAdapter(QuotesActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        QuotesSubCategoryDataListModel querModel = items.get(position);
        // The listener is registered before into(), so it sees the outcome of this particular
        // request.
        Glide.with(context).load(querModel.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new QuotesImageLoadCallback(holder)).into(holder.bgImage);
        // Only the background image gets a listener here; taps elsewhere in the cell reach no
        // listener set by this adapter.
        holder.bgImage.setOnClickListener(new QuotesItemClickListener(this, querModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quotes, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.iv_back_ground_image)
        ImageView bgImage;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.iv_placeholderImage)
        ImageView placeHolderImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
