/*
 * Retrofit callback for the first background list after the categories arrive. A reply with a body
 * marks the background as loaded, appends the items to backgroundModels and builds a
 * NeonBackgroundCategoryAdapter over that list. A NeonPagerAdapter sized to the current tab count
 * then drives the background pager. Page swipes move the tab selection, and tab selections go to
 * NeonTabSelectListener. The progress bar is hidden on every path.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.NeonBackgroundCategoryAdapter;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import neon.NeonPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NeonBackgroundFirstLoadCallback implements Callback<ResponseData<ArrayList<NeonBackgroundDataModel>>> {

    public final NeonEffectActivity activity;

    public NeonBackgroundFirstLoadCallback(final NeonEffectActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse( @NonNull Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call,  @NonNull Response<ResponseData<ArrayList<NeonBackgroundDataModel>>> response) {
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Set only when a body arrives, so a null body leaves the flag false and a later category
        // reply requests the first list again.
        this.activity.isBackgroundLoaded = true;

        this.activity.backgroundModels.addAll(response.body().getData());

        this.activity.backgroundCategoryAdapter = new NeonBackgroundCategoryAdapter(this.activity);
        // The adapter shares backgroundModels itself, so NeonTabSelectListener's clear also
        // empties what the adapter shows.
        this.activity.backgroundCategoryAdapter.items = this.activity.backgroundModels;
        this.activity.backgroundCategoryAdapter.notifyDataSetChanged();
        // The page count comes from the tabs, which NeonBackgroundCategoriesCallback adds before
        // sending this request.
        NeonPagerAdapter neonPagerAdapter = new NeonPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), this.activity.backgroundTabLayout.getTabCount(), this.activity.backgroundCategoryAdapter);
        this.activity.backgroundViewPager.setAdapter(neonPagerAdapter);
        this.activity.backgroundViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.backgroundTabLayout));
        // Attached only after backgroundCategoryAdapter is assigned, which NeonTabSelectListener
        // needs when it refreshes that adapter.
        this.activity.backgroundTabLayout.addOnTabSelectedListener(new NeonTabSelectListener(this.activity));

        this.activity.progressBar.setVisibility(View.GONE);
    }
}
