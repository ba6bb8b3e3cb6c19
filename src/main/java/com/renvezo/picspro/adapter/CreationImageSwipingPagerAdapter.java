package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvezo.picspro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Pager adapter over image paths; a(), f() and g() take the places of item count, holder creation
 * and binding for the base class.
 */
public final class CreationImageSwipingPagerAdapter extends h3.a_2 {
    public final Context context;
    public ArrayList<String> imagePaths = new ArrayList<>();

    public CreationImageSwipingPagerAdapter(Context context, ArrayList<String> pathsList) {
        this.context = context;
        // The passed list is kept by reference, so the caller's later changes are seen, and a null
        // list fails in a().
        imagePaths = pathsList;
    }

    @Override
    public final int a() {
        return this.imagePaths.size();
    }

    @Override
    public final RecyclerView.ViewHolder f(RecyclerView view, int i) {
        // Each page inflates adapter_imageview_pager, which must provide iv_slider_image.
        return new ImageViewPagerHolder(t0_2.f(view, R.layout.adapter_imageview_pager, view, false));
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(this.imagePaths.get(position)).C(0.5F)
                .d(l2.l_2.a)).n()).into(((ImageViewPagerHolder) holder).imageView);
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
