package r9;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import pager.AdapterPageFragment;

/**
 * One page per neon or background category tab of the neon screen; every page shows the same
 * adapter, which the tab listener refills with the selected category's items.
 */
public class NeonPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final RecyclerView.Adapter adapter;

    public NeonPagerAdapter(Context context, FragmentManager fragmentManager, int tabCount, RecyclerView.Adapter adapter) {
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
