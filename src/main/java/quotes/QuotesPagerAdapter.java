package quotes;

import androidx.fragment.app.FragmentManager;

import com.renvezo.picspro.adapter.QuotesAdapter;
import com.renvezo.picspro.dashboard.QuotesActivity;

import pager.GalleryPagerAdapter;

/**
 * One page per quote category tab; every page shows the same adapter, which the tab listener
 * refills with the selected category's quotes.
 */
public class QuotesPagerAdapter extends GalleryPagerAdapter {

    /**
     * The activity is neither kept nor passed on; the base gets only the manager, tab count and
     * adapter.
     */
    public QuotesPagerAdapter(QuotesActivity activity, FragmentManager fragmentManager, int tabCount, QuotesAdapter adapter) {
        super(fragmentManager, tabCount, adapter);
    }
}
