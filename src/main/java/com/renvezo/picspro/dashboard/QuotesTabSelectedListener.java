/*
 * Reacts to a quotes tab tap by moving statuesPager to that tab, emptying the shared subCategories
 * list and requesting that tab's category with parent id 0. QuotesSubCategoryRefreshCallback
 * refills the list and drops replies for tabs that are no longer selected.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

public final class QuotesTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final QuotesActivity activity;

    public QuotesTabSelectedListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.statuesPager.setCurrentItem(tab.getPosition());
        Integer parentIdForAllTab = 0;
        String category = this.activity.categories.get(tab.getPosition()).getName();
        // Cleared and notified before the request so the old tab's quotes disappear while the
        // progress bar shows.
        this.activity.subCategories.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getStatusClient().create(EchoService.class).getStatuesSubCategoryData(parentIdForAllTab, category).enqueue(new QuotesSubCategoryRefreshCallback(this.activity));
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
