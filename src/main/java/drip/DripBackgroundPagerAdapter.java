package drip;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvezo.picspro.adapter.DripBackgroundAdapter;

import pager.AdapterPageFragment;

/**
 * One page per background category tab of the drip screen; every page shows the same adapter,
 * which the tab listener refills with the selected category's backgrounds.
 */
public class DripBackgroundPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final DripBackgroundAdapter adapter;

    public DripBackgroundPagerAdapter(FragmentManager fragmentManager, int tabCount, DripBackgroundAdapter adapter) {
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
