/*
 * Connects NeonEffectActivity's thirteen view fields and its back and edit clicks to the inflated
 * layout, and undoes all of it in unbind. Each lookup goes through ButterKnife's Utils, which
 * throws if a view id is absent or has the wrong type, so the layout must contain every id listed.
 * The two nested listeners extend the debouncing base class and forward to onClickBack and
 * onclickEditView. unbind removes both listeners and nulls every field, so the views stop
 * referring to the activity.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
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
import com.renvezo.picspro.R;

public class NeonEffectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind; a null here is what makes a second unbind throw.
     */
    public NeonEffectActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    public View backView;

    public View editView;

    /**
     * Takes the activity and the view hierarchy to search; when a lookup fails, the field or
     * method name given with it appears in the exception text.
     */
    public NeonEffectActivity_ViewBinding(final NeonEffectActivity target, View source) {
        this.target = target;

        View view;
        target.mainLayout =
                Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.backgroundTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_background_data, "field 'backgroundTabLayout'", TabLayout.class);
        target.neonTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sticker_data, "field 'neonTabLayout'", TabLayout.class);
        target.neonViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_sticker_data, "field 'neonViewPager'", ViewPager.class);
        target.backgroundViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_background_data, "field 'backgroundViewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.neonLayout = Utils.findRequiredViewAsType(source, R.id.ll_neon_layout, "field 'neonLayout'", LinearLayout.class);
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.ll_backgrund_layout, "field 'backgroundLayout'", LinearLayout.class);
        target.colorLayout = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'colorLayout'", LinearLayout.class);
        target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recyclerview, "field 'colorRecyclerView'", RecyclerView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bn_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        // The qualified name selects the nested BackClick class rather than the package-level
        // BackClick.
        view.setOnClickListener(new NeonEffectActivity_ViewBinding.BackClick(target));
        view = Utils.findRequiredView(source, R.id.rl_edit_view, "method 'onclickEditView'");
        editView = view;
        view.setOnClickListener(new NeonEffectActivity_ViewBinding.EditClick(target));
    }

    @Override
    public final void unbind() {
        NeonEffectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above rather
        // than on the already-cleared click views.
        this.target = null;

        target.mainLayout = null;
        target.backgroundTabLayout = null;
        target.neonTabLayout = null;
        target.neonViewPager = null;
        target.backgroundViewPager = null;
        target.progressBar = null;
        target.neonLayout = null;
        target.backgroundLayout = null;
        target.colorLayout = null;
        target.colorRecyclerView = null;
        target.adView = null;
        target.bottomNavigationView = null;
        target.loaderView = null;

        // Detaching the listeners drops the references to the activity that the click views held
        // through them.
        backView.setOnClickListener(null);
        backView = null;
        editView.setOnClickListener(null);
        editView = null;
    }

    /**
     * Forwards debounced back clicks to onClickBack, holding the activity strongly until unbind
     * removes the listener from its view.
     */
    public static final class BackClick extends DebouncingOnClickListener {
        public final NeonEffectActivity target;

        public BackClick(NeonEffectActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onClickBack();
        }
    }

    /**
     * Follows the same pattern as the nested BackClick but forwards to onclickEditView, which
     * renders the preview to a PNG.
     */
    public static final class EditClick extends DebouncingOnClickListener {
        public final NeonEffectActivity target;

        public EditClick(NeonEffectActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onclickEditView();
        }
    }
}
