// Stand-in for autoimageslider's SliderViewAdapter (the library is not served): makes and binds
// the view of one slide for the SliderView it is set on.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /** The app calls this only before the adapter is set on its SliderView, which then shows it. */
    public void notifyDataSetChanged() {
    }

    /** Holds the view of one slide. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
