/*
 * Glide target for the drip screen that chains two loads. When its own load completes, it starts a
 * second load of the stored url into a DripEffectBitmapTask for the same activity.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvezo.picspro.dashboard.DripEffectActivity;
import com.renvezo.picspro.dashboard.DripEffectBitmapTask;

public final class DripBitmapTarget extends CustomTarget<Bitmap> {
    public final DripEffectActivity activity;
    public final String url;

    public DripBitmapTarget(DripEffectActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        DripEffectActivity activity = this.activity;

        // The first result is not used. DiskCacheStrategy.ALL keeps both the source data and the
        // decoded bitmap on disk for later loads of this url.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DripEffectBitmapTask(activity));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
