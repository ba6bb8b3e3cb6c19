package pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page per tab: of the auto cut-out gallery panel's albums, and the base of the other category
 * pagers. Every page shows the same list adapter, which the tab listener refills with the selected
 * tab's items.
 */
public class GalleryPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final RecyclerView.Adapter adapter;

    public GalleryPagerAdapter(FragmentManager fragmentManager, int tabCount, RecyclerView.Adapter adapter) {
        // Only the visible page is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.adapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns an empty page; the adapter is set in instantiateItem, because a page restored by
        // the fragment manager never passes through here.
        return new AdapterPageFragment();
    }

    /** Hands the list adapter to each page, new or restored by the fragment manager. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdapterPageFragment page = (AdapterPageFragment) super.instantiateItem(container, position);
        page.setAdapter(adapter);
        return page;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
