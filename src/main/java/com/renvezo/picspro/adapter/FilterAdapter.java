/*
 * Shows one filter preview per FilterEntry: each row scales the entry's bitmap to 80 by 100 pixels
 * and shows it in a rounded image, with a selection frame toggled by selectedFlags. The entries
 * come in through the constructor, while selectedFlags is public, starts empty and must be filled
 * with one flag per entry before rows bind. Taps go to FilterClickListener with the adapter,
 * position and entry.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.thumbnail.FilterEntry;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FilterEntry> items;

    public ArrayList<Boolean> selectedFlags = new ArrayList<>();

    public FilterAdapter(Context context, ArrayList<FilterEntry> items) {
        this.context = context;
        this.items = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.effect_image)
        RoundedImageView effectImage;

        @BindView(R.id.rl_selected_layout)
        RelativeLayout selectedLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;

        // Both branches set visibility so a recycled holder does not keep the frame of its
        // previous row.
        if (selectedFlags.get(position)) {
            holder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLayout.setVisibility(View.GONE);
        }

        final FilterEntry item = items.get(position);
        // Width and height are fixed regardless of the source shape, so a 400 by 400 bitmap comes
        // out stretched to 80 by 100; false skips bilinear filtering, and the scaled copy is made
        // anew on every bind.
        Bitmap bMapScaled = Bitmap.createScaledBitmap(item.bitmap, 80, 100, false);
        holder.effectImage.setImageBitmap(bMapScaled);
        holder.effectImage.setOnClickListener(new FilterClickListener(this, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
