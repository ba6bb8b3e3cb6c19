/*
 * Shows gallery pictures from a public list of AlbumFile objects: each row loads the file's path
 * through Glide into a rounded image, and taps go to GalleryImageClickListener with the adapter
 * and row index. The list starts empty and the row count follows its size, so rows appear only
 * once callers fill images and notify the adapter.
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
import com.renvezo.picspro.model.AlbumFile;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class GalleryImageListAdapter extends RecyclerView.Adapter {
    public ArrayList<AlbumFile> images = new ArrayList<>();
    public final Context context;

    public GalleryImageListAdapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_image)
        RoundedImageView bgImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = ((MyViewHolder) viewHolder);

        // thumbnail(0.5f) first shows the same picture loaded at half the target size, so a 200 by
        // 200 slot gets a 100 by 100 preview while the full load runs.
        Glide.with(context)
                .load(images.get(i).getPath()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.bgImage);

        holder.bgImage.setOnClickListener(new GalleryImageClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
