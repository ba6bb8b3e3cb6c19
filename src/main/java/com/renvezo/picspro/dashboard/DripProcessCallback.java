package com.renvezo.picspro.dashboard;

import android.graphics.Bitmap;

import b3.ResultTarget;

/**
 * Receives the loaded mask and applies it to the source bitmap captured when the owning task was
 * created.
 */
public final class DripProcessCallback extends ResultTarget<Bitmap> {
    public final DripEffectActivity.DripMaskTask owner;
    public final Bitmap sourceBitmap;

    public DripProcessCallback(DripEffectActivity.DripMaskTask owner, Bitmap sourceBitmap) {
        this.owner = owner;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onResult(Object result) {
        Bitmap maskBitmap = (Bitmap) result;
        this.owner.activity.applyShapeMask(this.sourceBitmap, maskBitmap);
    }
}
