/*
 * Shows saved images from a list of file paths in a RecyclerView. Each bind loads the file into
 * the rounded image with Glide, then decodes it again to learn its pixel size, and posts a
 * CardHeightRunnable that receives those sizes. It then attaches a click listener that knows the
 * adapter and the bound position.
 */
package com.renvezo.picspro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class MyCreationAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Must be assigned before the RecyclerView asks for the item count, because getItemCount
     * dereferences it and there is no default list.
     */
    public ArrayList<String> paths;

    public MyCreationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MyViewHolder holder = (MyViewHolder) viewHolder;
        Glide.with(context).load(paths.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        // Decodes the full file just to read its size; an unreadable path gives a null bitmap and
        // sizes of 0, which CardHeightRunnable turns into a square card.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
        // A 3000 by 4000 photo yields width 3000 and height 4000, which are passed on in the order
        // (height, width).
        int width = bitmap == null ? 0 : bitmap.getWidth();
        int height = bitmap == null ? 0 : bitmap.getHeight();
        // Posting defers the runnable to the item view's message queue instead of running it
        // during binding.
        holder.itemView.post(new CardHeightRunnable(holder, height, width));
        // The listener keeps the position from this bind, not a live adapter position.
        holder.itemView.setOnClickListener(new MyCreationClickListener(this, position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_creation, parent, false);
        return new MyViewHolder(inflate);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.iv_image)
        RoundedImageView imageView;

        @BindView(R.id.cv_main_card)
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
