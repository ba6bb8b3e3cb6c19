// Stand-in for autoimageslider's SliderView (the library is not served): shows one slide at a time,
// made by the adapter for the current position, and once startAutoCycle is called moves to the
// next slide (wrapping round) every scroll time while the view is attached.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter<?> adapter;
    private int position;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            position++;
            showSlide();
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        position = 0;
        showSlide();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        autoCycle = true;
        removeCallbacks(advance);
        postDelayed(advance, scrollTimeInSec * 1000L);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showSlide() {
        removeAllViews();
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        position %= count;
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        ((SliderViewAdapter) adapter).onBindViewHolder(holder, position);
        addView(holder.itemView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
