/*
 * Keeps the gallery pager and the shared GalleryImageListAdapter in step with the selected album
 * tab: the tab position picks both the page and the album folder whose files the adapter shows.
 */
package com.renvezo.picspro.dashboard;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.GalleryImageListAdapter;

public final class GalleryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ImageAutoCutActivity activity;
    public final GalleryImageListAdapter galleryAdapter;

    public GalleryTabSelectedListener(ImageAutoCutActivity imageAutoCutActivity, GalleryImageListAdapter galleryImageListAdapter) {
        this.activity = imageAutoCutActivity;
        this.galleryAdapter = galleryImageListAdapter;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        try {
            this.activity.galleryViewPager.setCurrentItem(tab.getPosition());
            // The album is looked up at the same index as the tab, so the tab order has to match
            // the order of albumFolders.
            this.galleryAdapter.images = this.activity.albumFolders.get(tab.getPosition()).getAlbumFiles();
            this.galleryAdapter.notifyDataSetChanged();
            this.galleryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
