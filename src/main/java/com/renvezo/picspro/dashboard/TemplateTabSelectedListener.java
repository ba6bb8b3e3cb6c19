/*
 * Turns a template tab tap into a pager move and a fresh request for that category's templates,
 * which TemplateDataCallback answers.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

public final class TemplateTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    public final ImageAutoCutActivity activity;

    public TemplateTabSelectedListener(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.threeLayerViewPager.setCurrentItem(tab.getPosition());
        // The category id is read from templateCategories at the tab's position and sent as a
        // string.
        String categoryID = String.valueOf(activity.templateCategories.get(tab.getPosition()).getId());
        // Emptied and notified before the request, so the grid shows nothing under the progress
        // bar until the matching reply refills the same list.
        activity.templateItems.clear();
        activity.templateAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getContentClient().create(EchoService.class).getTemplateDataList(categoryID).enqueue(new TemplateDataCallback(activity));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
