// Stand-in for cardslider's CardSliderViewPager (the library is not served): pages of a
// BasePagerAdapter in a ViewPager2, swiped one at a time; the current item follows the swipes and a
// requested item is clamped to the pages there are.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import pager.BasePagerAdapter;

public class CardSliderViewPager extends FrameLayout {
    private final ViewPager2 viewPager;

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BasePagerAdapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item) {
        int count = viewPager.getAdapter().getItemCount();
        viewPager.setCurrentItem(Math.max(0, Math.min(item, count - 1)), false);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
