package quotes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvezo.picspro.adapter.QuotesAdapter;
import com.renvezo.picspro.dashboard.QuotesActivity;

import pager.AdapterPageFragment;

/**
 * One page per quote category tab; every page shows the same adapter, which the tab listener
 * refills with the selected category's quotes.
 */
public class QuotesPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final QuotesAdapter adapter;

    public QuotesPagerAdapter(QuotesActivity activity, FragmentManager fragmentManager, int tabCount, QuotesAdapter adapter) {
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
