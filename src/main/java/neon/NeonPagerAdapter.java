package neon;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import pager.GalleryPagerAdapter;

/**
 * One page per neon or background category tab of the neon screen; every page shows the same
 * adapter, which the tab listener refills with the selected category's items.
 */
public class NeonPagerAdapter extends GalleryPagerAdapter {

    /**
     * The context is neither kept nor passed on; the base gets only the manager, tab count and
     * shared adapter.
     */
    public NeonPagerAdapter(Context context, FragmentManager fragmentManager, int tabCount, RecyclerView.Adapter adapter) {
        super(fragmentManager, tabCount, adapter);
    }
}
