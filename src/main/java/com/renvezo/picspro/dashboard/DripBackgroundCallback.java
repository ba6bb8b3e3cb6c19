/*
 * Handles the reply for the drip screen's first background category. On a body it marks the screen
 * initialised, fills the activity's layer list plus one unselected flag per entry, hands both
 * lists to a new adapter, and links the pager and tabs. Every path hides the progress bar.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.DripBackgroundAdapter;
import com.renvezo.picspro.model.DripBackgroundLayerModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import pager.GalleryPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the first category's backgrounds: fills the shared list, builds the adapter and the
 * pager, then wires tabs and pager together.
 */
public final class DripBackgroundCallback implements Callback<ResponseData<ArrayList<DripBackgroundLayerModel>>> {

    public final DripEffectActivity activity;

    public DripBackgroundCallback(DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Response<ResponseData<ArrayList<DripBackgroundLayerModel>>> response) {
        // A null body, as on an error status, skips all setup, so no pager or tab listener is
        // attached.
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.isInitialized = true;
        this.activity.layerList.addAll(response.body().getData());
        // One selection flag per background, none selected
        for (int i = 0; i < this.activity.layerList.size(); i++) {
            this.activity.layerSelections.add(false);
        }
        this.activity.backgroundAdapter = new DripBackgroundAdapter(this.activity);
        // The adapter shares these list objects, so the tab listener's later clear and refill
        // appear after notifyDataSetChanged.
        this.activity.backgroundAdapter.layers = this.activity.layerList;
        this.activity.backgroundAdapter.selections = this.activity.layerSelections;
        this.activity.backgroundAdapter.notifyDataSetChanged();
        // Every page shows the same adapter, and the page count is read from the tabs now, so the
        // tabs must already exist.
        this.activity.bgViewPager.setAdapter(new GalleryPagerAdapter(this.activity.getSupportFragmentManager(), this.activity.bgTabLayout.getTabCount(), this.activity.backgroundAdapter));
        // Swipes move the tab indicator; tab picks move the pager and reload that category.
        this.activity.bgViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.bgTabLayout));
        this.activity.bgTabLayout.addOnTabSelectedListener(new DripTabSelectedListener(this.activity));
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
