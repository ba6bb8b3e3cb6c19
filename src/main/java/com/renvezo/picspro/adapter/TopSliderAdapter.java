/*
 * Adapter for the auto image slider. Each slide inflates adapter_top_item_layout and uses Glide to
 * load the model's image URL into the slide's image view. Each slide also gets a
 * TopSliderClickListener that holds this adapter and the slide model. The slide count is the size
 * of the list passed to the constructor.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.picspro.R;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;
import com.renvezo.picspro.model.TopSlideCategoryModel;

import java.util.ArrayList;

public final class TopSliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {

    public final Context context;
    public final TemplateBackgroundFragment fragment;
    /**
     * The empty list is only an initial value; the constructor replaces it with the caller's list.
     * That list must not be null, because getCount calls size() on it.
     */
    public ArrayList<TopSlideCategoryModel> slides = new ArrayList<>();
    public TopSliderAdapter(androidx.fragment.app.FragmentActivity context,ArrayList slides,TemplateBackgroundFragment fragment) {
        this.context = context;
        this.slides = slides;
        this.fragment = fragment;
        notifyDataSetChanged();

    }

    @Override
    public com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_top_item_layout, null);
        return new SliderAdapterVH(inflate);
    }


    public class SliderAdapterVH extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {

        @BindView(R.id.iv_images_top)
        ImageView imageView;
        @BindView(R.id.iv_place_holder)
        ImageView ivPlaceHolder;

        /**
         * ButterKnife.bind fills imageView and ivPlaceHolder here, before onBindViewHolder loads
         * into imageView.
         */
        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        SliderAdapterVH sliderAdapterVH = (SliderAdapterVH) viewHolder;
        TopSlideCategoryModel sliderItem = slides.get(position);
        // Glide.with(context) ties the request to the activity's lifecycle. DiskCacheStrategy.ALL
        // keeps both the source image and the resized image on disk.
        Glide.with(context)
                .load(sliderItem.getImage_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(sliderAdapterVH.imageView);
        // A fresh listener is attached on every bind, so a reused view always points at its
        // current slide.
        sliderAdapterVH.itemView.setOnClickListener(new TopSliderClickListener(this,sliderItem));
    }
}
