/*
 * Keeps the pager on the picked tab and swaps the shown backgrounds for that category's, fetched
 * over the network; reselecting a tab does nothing.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

/**
 * Tab listener of the drip background categories; each selection clears the shown backgrounds and
 * loads the chosen category's ones.
 */
public final class DripTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final DripEffectActivity activity;

    public DripTabSelectedListener(DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.bgViewPager.setCurrentItem(tab.getPosition());
        // Tab positions index backgroundList, so its order must match the tabs.
        String categoryId = String.valueOf(this.activity.backgroundList.get(tab.getPosition()).getId());
        // Clearing both lists and refreshing before the request empties the view while the new
        // category loads.
        this.activity.layerList.clear();
        this.activity.layerSelections.clear();
        this.activity.backgroundAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.VISIBLE);
        // The reply refills these lists, and it is dropped if another tab was picked in the
        // meantime.
        VideoMotionClient.getContentClient().create(EchoService.class).getDripBackgroundLayerData(categoryId).enqueue(new DripBackgroundLayerCallback(this.activity));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
