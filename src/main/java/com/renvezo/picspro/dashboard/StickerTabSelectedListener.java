/*
 * Keeps the pager in step with the sticker tabs and refetches per category. The chosen tab's
 * position sets the pager page and picks the id from stickerCategories. The shown stickers are
 * then emptied and the progress bar shown, and StickerDataRefreshCallback refills them.
 * Reselecting the current tab does nothing.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

/**
 * Tab listener of the sticker categories; each selection clears the shown stickers and loads
 * those of the chosen category.
 */
public final class StickerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ImageEditorActivity activity;

    public StickerTabSelectedListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.stickerViewPager.setCurrentItem(tab.getPosition());
        String category = String.valueOf(this.activity.stickerCategories.get(tab.getPosition()).getId());
        // Clear, then notify, because the adapter shares this list. The refresh callback drops
        // replies for a category that is no longer selected.
        this.activity.categoryStickers.clear();
        this.activity.stickersCategoryAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getContentClient().create(EchoService.class).getStickersSubCategoryData(category).enqueue(new StickerDataRefreshCallback(this.activity));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
