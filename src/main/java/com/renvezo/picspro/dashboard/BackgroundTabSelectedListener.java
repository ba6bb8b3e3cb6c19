/*
 * Reacts to a background tab tap by moving the pager to that tab and starting a fresh load of that
 * category's backgrounds; BackgroundDataCallback fills the list when the reply comes.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

public final class BackgroundTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final ImageAutoCutActivity activity;

    public BackgroundTabSelectedListener(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.bgViewPager.setCurrentItem(tab.getPosition());
        String categoryID = String.valueOf(activity.backgroundCategories.get(tab.getPosition()).getId());
        // The list is emptied and the adapter told at once, so the old items vanish and the
        // progress bar shows while the request runs.
        activity.backgroundItems.clear();
        activity.backgroundCategoryAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getContentClient().create(EchoService.class).getBackgroundDataList(categoryID).enqueue(new BackgroundDataCallback(activity));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
