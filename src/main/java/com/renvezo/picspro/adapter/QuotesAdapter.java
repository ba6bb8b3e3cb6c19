package com.renvezo.picspro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.QuotesActivity;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;

import java.util.ArrayList;

/**
 * Grid of quote images for QuotesActivity; items must be filled before the list is shown.
 */
public final class QuotesAdapter extends RecyclerView.e_2 {
    public final Context context;
    public ArrayList<QuotesSubCategoryDataListModel> items = new ArrayList();

    public QuotesAdapter(QuotesActivity context) {
        this.context = context;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e(RecyclerView.b0_2 viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        QuotesSubCategoryDataListModel querModel = items.get(position);
        // The load callback gets the holder so it can update the placeholder when loading ends.
        com.bumptech.glide.b_2.f(context).k(querModel.getImage()).d(l2.l_2.a).n().z(new QuotesImageLoadCallback(holder)).x(holder.bgImage);
        holder.bgImage.setOnClickListener(new QuotesItemClickListener(this, querModel));
    }

    @Override
    public final RecyclerView.b0_2 f(RecyclerView parent, int viewType) {
        View itemView = t0_2.f(parent, R.layout.adapter_quotes, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Holds the quote image and a separate placeholder view shown over it while loading.
     */
    public class MyViewHolder extends RecyclerView.b0_2 {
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
