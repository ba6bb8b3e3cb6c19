package autocut;

import androidx.fragment.app.FragmentManager;

import com.renvezo.picspro.adapter.AutoCutBackGroundCategoryAdapter;
import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

import pager.GalleryPagerAdapter;

/**
 * One page per background category tab of the auto cut-out screen; every page shows the same
 * adapter, which the tab listener refills with the selected category's items.
 */
public class BackgroundPagerAdapter extends GalleryPagerAdapter {

    public BackgroundPagerAdapter(ImageAutoCutActivity activity, FragmentManager fragmentManager, int tabCount, AutoCutBackGroundCategoryAdapter adapter) {
        // The tab count sets how many pages exist and should match the tab layout, so each tab has
        // a page.
        super(fragmentManager, tabCount, adapter);
    }
}
