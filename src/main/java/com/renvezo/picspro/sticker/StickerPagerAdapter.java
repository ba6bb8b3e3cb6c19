package com.renvezo.picspro.sticker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvezo.picspro.adapter.StickersCategoryDataAdapter;

import pager.AdapterPageFragment;

/**
 * One page per sticker category tab of the editor; every page shows the same adapter, which the
 * tab listener refills with the selected category's stickers.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final StickersCategoryDataAdapter adapter;

    public StickerPagerAdapter(FragmentManager fragmentManager, int tabCount, StickersCategoryDataAdapter adapter) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.adapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        return new AdapterPageFragment(adapter);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
