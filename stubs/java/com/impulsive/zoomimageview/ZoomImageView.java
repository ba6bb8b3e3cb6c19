// Stand-in for zoomimageview's ZoomImageView (the library is not served): an image view.
package com.impulsive.zoomimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
