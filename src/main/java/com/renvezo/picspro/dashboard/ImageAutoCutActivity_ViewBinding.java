/*
 * Attaches ImageAutoCutActivity's view fields to its layout and routes taps to its click methods,
 * reversing both in unbind. Three clickable panels are stored on the activity and also given
 * listeners. The back and edit views only get listeners, and all other views are plain field
 * lookups. Every listener is an anonymous debouncing class that captures the activity, which is
 * why the constructor parameter is final. unbind clears the fields and listeners once and throws
 * on a second call.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.impulsive.zoomimageview.ZoomImageView;
import com.renvezo.picspro.R;

/**
 * Binds ImageAutoCutActivity's views and its five click handlers (background, gallery and 3-layer
 * panels, back, edit).
 */
public class ImageAutoCutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which treats null as already unbound.
     */
    public ImageAutoCutActivity target;

    /**
     * The five views with click listeners are held here only so unbind can remove those listeners.
     */
    public View backgroundView;

    public View galleryView;

    public View templateView;

    public View backView;

    public View editView;

    public ImageAutoCutActivity_ViewBinding(final ImageAutoCutActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each view gets its listener before the variable
        // moves on to the next one.
        View view;
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ZoomImageView.class);
        target.upperImage = Utils.findRequiredViewAsType(source, R.id.iv_upper_image, "field 'upperImage'", ImageView.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the
        // listener. castView throws IllegalStateException if the view found is not a
        // RelativeLayout, and the description string names both uses for that message.
        view = Utils.findRequiredView(source, R.id.rl_bg_image_layout, "field 'layoutBackground' and method 'onClickBgImageLayout'");
        target.layoutBackground = Utils.castView(view, R.id.rl_bg_image_layout, "field 'layoutBackground'", RelativeLayout.class);
        backgroundView = view;
        // The anonymous listener reads the final parameter, not the binding's target field.
        // Nulling that field in unbind therefore does not stop taps; only removing the listener
        // does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBgImageLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gallery_layout, "field 'layoutGallery' and method 'onClickGalleryLayout'");
        target.layoutGallery = Utils.castView(view, R.id.rl_gallery_layout, "field 'layoutGallery'", RelativeLayout.class);
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGalleryLayout();
            }
        });
        // The rl_three_layout view is stored as layoutTemplate, and its taps call
        // onClickThreeLayerLayout. The field and method names differ, so search by id when
        // changing it.
        view = Utils.findRequiredView(source, R.id.rl_three_layout, "field 'layoutTemplate' and method 'onClickThreeLayerLayout'");
        target.layoutTemplate = Utils.castView(view, R.id.rl_three_layout, "field 'layoutTemplate'", RelativeLayout.class);
        templateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickThreeLayerLayout();
            }
        });
        // Views with no click handler get a single typed lookup and are never given listeners.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderLayout'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.bgTabLayout = Utils.findRequiredViewAsType(source, R.id.bg_tab_layout, "field 'bgTabLayout'", TabLayout.class);
        target.galleryTabLayout = Utils.findRequiredViewAsType(source, R.id.gallery_tab_layout, "field 'galleryTabLayout'", TabLayout.class);
        target.threeLayerTabLayout = Utils.findRequiredViewAsType(source, R.id.three_layer_tab_layout, "field 'threeLayerTabLayout'", TabLayout.class);
        target.bgViewPager = Utils.findRequiredViewAsType(source, R.id.bg_viewpager, "field 'bgViewPager'", ViewPager.class);
        target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_viewpager, "field 'galleryViewPager'", ViewPager.class);
        target.threeLayerViewPager = Utils.findRequiredViewAsType(source, R.id.three_layer_viewpager, "field 'threeLayerViewPager'", ViewPager.class);
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.ll_background_layout, "field 'backgroundLayout'", LinearLayout.class);
        target.galleryLayout = Utils.findRequiredViewAsType(source, R.id.ll_gallery_layout, "field 'galleryLayout'", LinearLayout.class);
        target.threeLayerLayout = Utils.findRequiredViewAsType(source, R.id.ll_three_layer_layout, "field 'threeLayerLayout'", LinearLayout.class);
        target.backgroundText = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'backgroundText'", TextView.class);
        target.galleryText = Utils.findRequiredViewAsType(source, R.id.tv_gallery, "field 'galleryText'", TextView.class);
        target.threeLayerText = Utils.findRequiredViewAsType(source, R.id.tv_three_layer, "field 'threeLayerText'", TextView.class);
        // The back and edit views are not stored on the activity, only in this binding for unbind.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit_view, "method 'onClickEditLayout'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditLayout();
            }
        });
    }

    @Override
    public final void unbind() {
        ImageAutoCutActivity target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity keeps no views after unbind; code
        // that uses them afterwards gets a NullPointerException.
        target.adView = null;
        target.userImage = null;
        target.upperImage = null;
        target.bgImage = null;
        target.layoutBackground = null;
        target.layoutGallery = null;
        target.layoutTemplate = null;
        target.mainLayout = null;
        target.loaderLayout = null;
        target.progressBar = null;
        target.bgTabLayout = null;
        target.galleryTabLayout = null;
        target.threeLayerTabLayout = null;
        target.bgViewPager = null;
        target.galleryViewPager = null;
        target.threeLayerViewPager = null;
        target.backgroundLayout = null;
        target.galleryLayout = null;
        target.threeLayerLayout = null;
        target.backgroundText = null;
        target.galleryText = null;
        target.threeLayerText = null;

        // Each listener is removed before its field is nulled, since the field is this class's
        // only handle on that view.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        templateView.setOnClickListener(null);
        templateView = null;
        backView.setOnClickListener(null);
        backView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
