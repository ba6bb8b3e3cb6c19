/*
 * Binds PortraitActivity's six view fields to the views under source. It attaches debouncing
 * listeners to the back and make-portrait controls, which call onClickBack and
 * onClickDownloadImage. The two clickable Views are kept so unbind can detach their listeners.
 * unbind clears every field the constructor set and may run only once.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.skyfishjy.library.RippleBackground;

public class PortraitActivity_ViewBinding implements Unbinder {
    public PortraitActivity target;

    public View backView;

    public View makePortraitView;

    /**
     * Every lookup is required: a missing id makes binding fail with the quoted field or method
     * text.
     */
    public PortraitActivity_ViewBinding(final PortraitActivity target, View source) {
        this.target = target;

        View view;
        // These assignments write the activity's fields directly, so those fields must not be
        // private.
        target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_slider, "field 'imageViewPager'", CardSliderViewPager.class);
        target.cardSliderIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'cardSliderIndicator'", CardSliderIndicator.class);
        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.ripple_effect, "field 'rippleBackground'", RippleBackground.class);
        target.loadUserImageLoader = Utils.findRequiredViewAsType(source, R.id.load_image, "field 'loadUserImageLoader'", SpinKitView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.effectText = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'effectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new PortraitBackClickListener(target));
        view = Utils.findRequiredView(source, R.id.cv_make_portrait, "method 'onClickDownloadImage'");
        makePortraitView = view;
        view.setOnClickListener(new PortraitDownloadClickListener(target));
    }

    @Override
    public final void unbind() {
        PortraitActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewPager = null;
        target.cardSliderIndicator = null;
        target.rippleBackground = null;
        target.loadUserImageLoader = null;
        target.adView = null;
        target.effectText = null;

        // Setting each listener to null removes that listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        makePortraitView.setOnClickListener(null);
        makePortraitView = null;
    }
}
