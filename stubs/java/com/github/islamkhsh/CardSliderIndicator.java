// Stand-in for cardslider's CardSliderIndicator (the library is not served): the app only places it
// in its layouts, and the stand-in draws no page dots.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardSliderIndicator extends LinearLayout {

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
