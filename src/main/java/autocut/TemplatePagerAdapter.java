package autocut;

import androidx.fragment.app.FragmentManager;

import com.renvezo.picspro.adapter.AutoCutTemplateAdapter;
import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

import pager.GalleryPagerAdapter;

/**
 * One page per template category tab of the auto cut-out screen; every page shows the same
 * adapter, which the tab listener refills with the selected category's items.
 */
public class TemplatePagerAdapter extends GalleryPagerAdapter {

    public TemplatePagerAdapter(ImageAutoCutActivity activity, FragmentManager fragmentManager, int tabCount, AutoCutTemplateAdapter adapter) {
        // The tab count sets how many pages exist and should match the tab layout, so each tab has
        // a page.
        super(fragmentManager, tabCount, adapter);
    }
}
