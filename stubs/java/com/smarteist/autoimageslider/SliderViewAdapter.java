// Stand-in for autoimageslider's SliderViewAdapter (b_2 in the code; the library is not served):
// makes and binds the view of one slide for the SliderView it is set on.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /** Shows the slides again on the SliderView this adapter is set on, if any. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showSlide();
        }
    }

    /** Holds the view of one slide (b_3 in the code). */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
