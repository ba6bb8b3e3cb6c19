/*
 * Connects DripEffectActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the activity's field, then attaches debounced click listeners
 * to four views that route to activity methods. Those four views are also kept here so unbind can
 * detach their listeners. unbind may run once; afterwards the activity's view fields are null and
 * a second call throws.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.impulsive.zoomimageview.ZoomImageView;
import com.renvezo.picspro.R;

/**
 * Binds the views of DripEffectActivity and its back, edit and layer panel clicks; unbind clears
 * each field set in the constructor.
 */
public class DripEffectActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound; unbind sets it to null, and that null is how a repeat call
     * is detected.
     */
    public DripEffectActivity target;

    /**
     * The four clicked views are kept only for unbind, which removes their listeners; the activity
     * has no field for the close view or the edit view.
     */
    public View layerView;

    public View removeLayerView;

    public View crossView;

    public View editView;

    /**
     * Must run after the activity's layout is set, since every lookup searches source; a missing
     * id fails here immediately rather than later at first use.
     */
    public DripEffectActivity_ViewBinding(final DripEffectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ZoomImageView.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.shapeImage = Utils.findRequiredViewAsType(source, R.id.iv_shape_image, "field 'shapeImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.dripEffectLayout = Utils.findRequiredViewAsType(source, R.id.rl_drip_effect_layout, "field 'dripEffectLayout'", RelativeLayout.class);
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_layout, "field 'backgroundLayout'", RelativeLayout.class);
        target.colorEffectLayout = Utils.findRequiredViewAsType(source, R.id.rl_color_effect_layout, "field 'colorEffectLayout'", RelativeLayout.class);
        target.dripEffectRecyclerView = Utils.findRequiredViewAsType(source, R.id.drip_effect_recyclerview, "field 'dripEffectRecyclerView'", RecyclerView.class);
        target.bgTabLayout = Utils.findRequiredViewAsType(source, R.id.bg_tab_layout, "field 'bgTabLayout'", TabLayout.class);
        target.bgViewPager = Utils.findRequiredViewAsType(source, R.id.bg_viewpager, "field 'bgViewPager'", ViewPager.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bn_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recyclerview, "field 'colorRecyclerView'", RecyclerView.class);
        // For a view with both a field and a click method, the raw view is found once, cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_layer_image, "field 'layerImage' and method 'onClickLayerImage'");
        target.layerImage = Utils.castView(view, R.id.iv_layer_image, "field 'layerImage'", ImageView.class);
        layerView = view;
        // The listener holds the activity directly, not this binding, and keeps calling it until
        // unbind removes the listener.
        view.setOnClickListener(new DripEffectActivity_ViewBinding.LayerClick(target));
        view = Utils.findRequiredView(source, R.id.iv_remove_layer, "field 'removeLayerImage' and method 'onClickRemoveLayer'");
        target.removeLayerImage = Utils.castView(view, R.id.iv_remove_layer, "field 'removeLayerImage'", ImageView.class);
        removeLayerView = view;
        view.setOnClickListener(new DripEffectActivity_ViewBinding.RemoveLayerClick(target));
        target.layerRecyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler_view, "field 'layerRecyclerView'", RecyclerView.class);
        target.layerBgLayout = Utils.findRequiredViewAsType(source, R.id.ll_layer_bg_layout, "field 'layerBgLayout'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        // The close icon has no activity field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_cross, "method 'onClickBackIcon'");
        crossView = view;
        view.setOnClickListener(new DripEffectActivity_ViewBinding.CrossClick(target));
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickEdit'");
        editView = view;
        view.setOnClickListener(new DripEffectActivity_ViewBinding.EditClick(target));
    }

    @Override
    public final void unbind() {
        DripEffectActivity target = this.target;
        // A second unbind fails fast with a clear message instead of dereferencing the view
        // references already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so they are not held after unbind.
        target.userImage = null;
        target.bgImage = null;
        target.shapeImage = null;
        target.progressBar = null;
        target.loaderView = null;
        target.mainLayout = null;
        target.dripEffectLayout = null;
        target.backgroundLayout = null;
        target.colorEffectLayout = null;
        target.dripEffectRecyclerView = null;
        target.bgTabLayout = null;
        target.bgViewPager = null;
        target.bottomNavigationView = null;
        target.colorRecyclerView = null;
        target.layerImage = null;
        target.removeLayerImage = null;
        target.layerRecyclerView = null;
        target.layerBgLayout = null;
        target.adView = null;

        // Listeners are removed before the references are dropped; each listener holds the
        // activity, so leaving them attached would keep it reachable from the views.
        layerView.setOnClickListener(null);
        layerView = null;
        removeLayerView.setOnClickListener(null);
        removeLayerView = null;
        crossView.setOnClickListener(null);
        crossView = null;
        editView.setOnClickListener(null);
        editView = null;
    }

    /**
     * Calls onClickLayerImage on the bound activity for each debounced tap on iv_layer_image.
     */
    public static final class LayerClick extends DebouncingOnClickListener {
        public final DripEffectActivity target;

        public LayerClick(DripEffectActivity target) {
            this.target = target;
        }

        /**
         * The debouncing base class calls this in place of onClick, so rapid repeated taps reach
         * onClickLayerImage only once; the tapped view is ignored.
         */
        @Override
        public final void doClick(View view) {
            this.target.onClickLayerImage();
        }
    }

    /**
     * Calls onClickRemoveLayer on the bound activity for each debounced tap on iv_remove_layer.
     */
    public static final class RemoveLayerClick extends DebouncingOnClickListener {
        public final DripEffectActivity target;

        public RemoveLayerClick(DripEffectActivity target) {
            this.target = target;
        }

        /**
         * Follows the same pattern as LayerClick; the remove-layer handler takes no arguments, so
         * the view is dropped.
         */
        @Override
        public final void doClick(View view) {
            this.target.onClickRemoveLayer();
        }
    }

    /**
     * Calls onClickBackIcon on the bound activity for each debounced tap on iv_cross.
     */
    public static final class CrossClick extends DebouncingOnClickListener {
        public final DripEffectActivity target;

        public CrossClick(DripEffectActivity target) {
            this.target = target;
        }

        /**
         * Routes the close icon to onClickBackIcon; the debounce is shared across these listeners,
         * so a tap here right after another bound tap may be dropped.
         */
        @Override
        public final void doClick(View view) {
            this.target.onClickBackIcon();
        }
    }

    /**
     * Calls onClickEdit on the bound activity for each debounced tap on tv_edit.
     */
    public static final class EditClick extends DebouncingOnClickListener {
        public final DripEffectActivity target;

        public EditClick(DripEffectActivity target) {
            this.target = target;
        }

        /**
         * Routes the edit text to onClickEdit with no view argument.
         */
        @Override
        public final void doClick(View view) {
            this.target.onClickEdit();
        }
    }
}
