/*
 * Connects MyCreationActivity's three view fields and its back click to the inflated layout, and
 * disconnects them in unbind. The constructor throws if a required view is missing or of the wrong
 * type, and a second unbind throws IllegalStateException because target is cleared on the first.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;

public class MyCreationActivity_ViewBinding implements Unbinder {
    public MyCreationActivity target;
    public View backView;

    public MyCreationActivity_ViewBinding(MyCreationActivity target, View source) {
        this.target = target;

        View view;
        target.myCreationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_creation, "field 'myCreationRecyclerView'", RecyclerView.class);
        target.noCreationFound = Utils.findRequiredViewAsType(source, R.id.tv_no_creation, "field 'noCreationFound'", TextView.class);
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
        // The back view is kept so unbind can remove the listener, which otherwise holds a
        // reference to the activity.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new BackClick(target));
    }

    @Override
    public final void unbind() {
        MyCreationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myCreationRecyclerView = null;
        target.noCreationFound = null;
        target.bannerAdView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
