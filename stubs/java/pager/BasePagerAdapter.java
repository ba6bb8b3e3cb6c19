// Stand-in for cardslider's card adapter (the library is not served): a RecyclerView adapter for
// the pages of a CardSliderViewPager, whose pages are made for the pager's RecyclerView.
package pager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
