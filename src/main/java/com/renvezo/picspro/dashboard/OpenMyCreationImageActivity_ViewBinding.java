/*
 * Connects OpenMyCreationImageActivity to the views under source. The constructor fills the
 * activity's three view fields and attaches one debouncing listener per button; each listener
 * calls the matching @OnClick method. Each button's View is kept so that unbind can detach its
 * listener later. unbind reverses the binding and may run only once.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;

public class OpenMyCreationImageActivity_ViewBinding implements Unbinder {
    public OpenMyCreationImageActivity target;

    public View backView;

    public View whatsAppView;

    public View instagramView;

    public View moreView;

    public View removeView;

    /**
     * Each required lookup fails with the quoted field or method text when its id is missing, so a
     * layout lacking any of these ids fails at bind time.
     */
    public OpenMyCreationImageActivity_ViewBinding(final OpenMyCreationImageActivity target, View source) {
        this.target = target;

        View view;
        // The lookups fill the activity's fields directly, so those fields must not be private.
        target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_slider, "field 'imageViewPager'", CardSliderViewPager.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.cardSliderIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'cardSliderIndicator'", CardSliderIndicator.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new OpenMyCreationBackClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_whatsApp, "method 'onClickWhatsApp'");
        whatsAppView = view;
        view.setOnClickListener(new OpenMyCreationWhatsAppClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_instaGram, "method 'onClickInstagram'");
        instagramView = view;
        view.setOnClickListener(new OpenMyCreationInstagramClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickMore'");
        moreView = view;
        view.setOnClickListener(new OpenMyCreationMoreClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_remove, "method 'onClickRemove'");
        removeView = view;
        view.setOnClickListener(new OpenMyCreationRemoveClickListener(target));
    }

    @Override
    public final void unbind() {
        OpenMyCreationImageActivity target = this.target;
        // target also serves as the bound flag: it is cleared first, so a second unbind throws
        // instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewPager = null;
        target.adView = null;
        target.cardSliderIndicator = null;

        // Setting each listener to null removes that listener's reference to the activity before
        // the View reference itself is dropped.
        backView.setOnClickListener(null);
        backView = null;
        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        removeView.setOnClickListener(null);
        removeView = null;
    }
}
