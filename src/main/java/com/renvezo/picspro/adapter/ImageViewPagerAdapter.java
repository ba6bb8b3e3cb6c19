/*
 * Provides pages for a pager built on BasePagerAdapter, one page per
 * MainScreenSubTemplateBackgroundData in backgrounds. Each page inflates a layout with a rounded
 * slider image and a placeholder image, and binding starts a Glide request for that background's
 * image URL with a half-size thumbnail and full disk caching. The request goes to
 * ImageViewPagerLoadCallback, which holds the holder, rather than straight into the image view;
 * the adapter itself never touches the placeholder.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import pager.BasePagerAdapter;

public final class ImageViewPagerAdapter extends BasePagerAdapter {
    public ArrayList<MainScreenSubTemplateBackgroundData> backgrounds = new ArrayList<>();
    public final Context context;

    /**
     * The given list is kept by reference, so the page count follows any later changes the caller
     * makes to it.
     */
    public ImageViewPagerAdapter(Context context, ArrayList<MainScreenSubTemplateBackgroundData> backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
    }


    public class ImageViewPagerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_slider_image)
        RoundedImageView imageView;

        @BindView(R.id.iv_place_holder)
        ImageView ivPlaceHolder;

        public ImageViewPagerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Inflated without attaching to parent, which is left to the pager once the holder is
        // returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_imageview_pager, parent, false);
        return new ImageViewPagerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ImageViewPagerHolder holder = ((ImageViewPagerHolder) viewHolder);
        String image_path = backgrounds.get(position).getImage_url();
        RequestBuilder request = Glide.with(context)
                .load(image_path)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The callback holds the holder, so it decides when and where the image is shown.
        request.into(new ImageViewPagerLoadCallback(holder));

    }


}
