/*
 * Connects FilterActivity's view fields and click handlers to a root view, and clears them again
 * on unbind. The constructor looks up each required view by id and assigns it to the activity. It
 * also attaches debouncing listeners to the apply and back views and keeps those two views so
 * unbind can detach the listeners. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;

public class FilterActivity_ViewBinding implements Unbinder {
    public FilterActivity target;

    public View applyView;

    public View backView;

    public FilterActivity_ViewBinding(FilterActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, with the quoted field name in the
        // message.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'filterRecyclerView'", RecyclerView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_apply, "method 'onClickApply'");
        applyView = view;
        view.setOnClickListener(new ApplyClickListener(target));
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public final void unbind() {
        FilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared right after the check, so a repeated unbind fails instead of clearing
        // twice.
        this.target = null;

        target.mainLayout = null;
        target.bgImage = null;
        target.filterRecyclerView = null;
        target.adView = null;

        applyView.setOnClickListener(null);
        applyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
