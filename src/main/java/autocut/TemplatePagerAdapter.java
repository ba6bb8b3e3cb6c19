package autocut;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvezo.picspro.adapter.AutoCutTemplateAdapter;
import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

import pager.AdapterPageFragment;

/**
 * One page per template category tab of the auto cut-out screen; every page shows the same
 * adapter, which the tab listener refills with the selected category's items.
 */
public class TemplatePagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final AutoCutTemplateAdapter adapter;

    public TemplatePagerAdapter(ImageAutoCutActivity activity, FragmentManager fragmentManager, int tabCount, AutoCutTemplateAdapter adapter) {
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
