/*
 * Fills a swipeable pager with one rounded image page per path in imagePaths by overriding the
 * count, create and bind methods of BasePagerAdapter. Pages are inflated from
 * adapter_imageview_pager. Glide fills each page from its path, showing a half-size thumbnail
 * first and caching both source and decoded data on disk. No listener is attached to pages here.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import pager.BasePagerAdapter;

/**
 * Pager adapter over image paths.
 */
public final class CreationImageSwipingPagerAdapter extends BasePagerAdapter {
    public final Context context;
    /**
     * The constructor overwrites this empty list, so from construction on the field refers to the
     * caller's list.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public CreationImageSwipingPagerAdapter(Context context, ArrayList<String> pathsList) {
        this.context = context;
        // The passed list is kept by reference, so the caller's later changes are seen, and a null
        // list fails in getItemCount().
        imagePaths = pathsList;
    }

    @Override
    public final int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView view, int i) {
        return new ImageViewPagerHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.adapter_imageview_pager, view, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide cancels any earlier request aimed at the same ImageView, so a recycled page does
        // not later show the previous path's image.
        Glide.with(this.context).load(this.imagePaths.get(position)).thumbnail(0.5F)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(((ImageViewPagerHolder) holder).imageView);
    }

    public class ImageViewPagerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_slider_image)
        RoundedImageView imageView;

        public ImageViewPagerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
