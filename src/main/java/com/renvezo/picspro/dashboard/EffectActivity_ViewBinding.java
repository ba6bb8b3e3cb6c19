/*
 * Connects EffectActivity's view fields to its inflated layout and its apply and back buttons to
 * its click methods, then undoes both in unbind. The constructor fills every bound field and sets
 * both listeners. unbind nulls the fields, removes the listeners and marks itself cleared, so a
 * second call throws.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;

public class EffectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    public EffectActivity target;

    /**
     * The two clickable views are kept only so unbind can take their listeners off again.
     */
    public View applyView;

    public View backView;

    public EffectActivity_ViewBinding(EffectActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field name given here, if the id
        // is missing or the view has another type.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.effectImage = Utils.findRequiredViewAsType(source, R.id.iv_effect_image, "field 'effectImage'", ImageView.class);
        target.opacitySeekBar = Utils.findRequiredViewAsType(source, R.id.sb_opacity, "field 'opacitySeekBar'", SeekBar.class);
        target.seekProgress = Utils.findRequiredViewAsType(source, R.id.tv_seek_progress, "field 'seekProgress'", TextView.class);
        target.effectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'effectRecyclerView'", RecyclerView.class);
        target.overlyTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_effect_overly, "field 'overlyTypeRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_apply, "method 'onClickApply'");
        applyView = view;
        // The listener holds the activity, so while it is set the view keeps the activity
        // reachable.
        view.setOnClickListener(new EffectApplyClickListener(target));
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new EffectBackClickListener(target));
    }

    @Override
    public final void unbind() {
        EffectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.bgImage = null;
        target.effectImage = null;
        target.opacitySeekBar = null;
        target.seekProgress = null;
        target.effectRecyclerView = null;
        target.overlyTypeRecyclerView = null;
        target.progressBar = null;
        target.adView = null;

        // Removing the listeners drops the views' links to EffectApplyClickListener and
        // EffectBackClickListener, and so to the activity.
        applyView.setOnClickListener(null);
        applyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
