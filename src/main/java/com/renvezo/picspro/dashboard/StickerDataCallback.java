/*
 * Finishes the first sticker request of ImageEditorActivity. A non-null body sets
 * stickerDataLoaded, appends the stickers to categoryStickers and builds stickersCategoryAdapter
 * over that list. It then hands the adapter to a GalleryPagerAdapter sized by the sticker tab
 * count. StickerTabSelectedListener is attached only here, so later tab choices, which clear and
 * refetch, only work after one good reply. Failure or a null body only hides the progress bar.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.StickersCategoryDataAdapter;
import com.renvezo.picspro.model.StickersCategoryNameModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import pager.GalleryPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the first sticker category's stickers: builds the adapter and the pager, then wires the
 * sticker tabs to the pager.
 */
public final class StickerDataCallback implements Callback<ResponseData<ArrayList<StickersCategoryNameModel>>> {
    public final ImageEditorActivity activity;

    public StickerDataCallback(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, Response<ResponseData<ArrayList<StickersCategoryNameModel>>> response) {
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.stickerDataLoaded = true;
        this.activity.categoryStickers.addAll(response.body().getData());
        this.activity.stickersCategoryAdapter = new StickersCategoryDataAdapter(this.activity);
        // The adapter holds this same list object, so later clears and appends to categoryStickers
        // show after a notify, without reassigning items.
        this.activity.stickersCategoryAdapter.items = this.activity.categoryStickers;
        GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(this.activity.getSupportFragmentManager(), this.activity.stickerTabLayout.getTabCount(), this.activity.stickersCategoryAdapter);
        this.activity.stickerViewPager.setAdapter(pagerAdapter);
        // Page swipes move the tab indicator, and the tab listener below moves the pager to the
        // tapped tab, keeping the two in step.
        this.activity.stickerViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.stickerTabLayout));
        this.activity.stickerTabLayout.addOnTabSelectedListener(new StickerTabSelectedListener(this.activity));
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
