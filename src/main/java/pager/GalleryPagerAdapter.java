package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvezo.picspro.adapter.GalleryImageListAdapter;

/**
 * One page per album tab of the auto cut-out gallery panel; every page shows the same list
 * adapter, which the tab listener refills with the selected folder's images.
 */
public class GalleryPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final GalleryImageListAdapter adapter;

    public GalleryPagerAdapter(FragmentManager fragmentManager, int tabCount, GalleryImageListAdapter adapter) {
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
