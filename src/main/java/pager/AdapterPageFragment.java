package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvezo.picspro.R;

/**
 * One page of a category pager: a strip bound to the screen's shared adapter, which the tab
 * callbacks clear and refill for the selected category.
 */
public class AdapterPageFragment extends Fragment {
    /**
     * Kept so that a page whose view is created after setAdapter still binds it; null until the
     * pager hands one over.
     */
    private RecyclerView.Adapter adapter;

    /** Shows the adapter on this page's strip, also on a restored page whose view exists. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (getView() != null) {
            ((RecyclerView) getView().findViewById(R.id.rv_page_items)).setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapter_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_page_items);
        // A one-row grid scrolling sideways, so the items form a horizontal strip rather than a
        // vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
