package app.callbacks;

import android.graphics.Bitmap;

import app.target.ResultTarget;

import com.renvezo.picspro.dashboard.DripEffectActivity;
import com.renvezo.picspro.dashboard.DripEffectBitmapTask;

/**
 * Once the source bitmap arrives, loads the same url a second time through Glide and hands both
 * results to DripEffectBitmapTask.
 */
public final class DripBitmapTarget extends ResultTarget<Bitmap> {
    public final DripEffectActivity activity;
    public final String url;

    public DripBitmapTarget(DripEffectActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResult(Object resource) {
        // The first load's bitmap is captured here and passed along with the second request's
        // result.
        Bitmap bitmap = (Bitmap) resource;
        DripEffectActivity activity = this.activity;

        com.bumptech.glide.n_2 typedRequest = (com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.c(activity).c(activity)
                .i()
                .A(url)
                .d(l2.l_2.a))
                .n();
        typedRequest.y(new DripEffectBitmapTask(activity, bitmap), typedRequest);
    }
}
