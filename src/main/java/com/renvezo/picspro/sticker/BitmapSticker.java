/*
 * Wraps a Bitmap as a Sticker whose kind is always STICKER, set once in the constructor.
 */
package com.renvezo.picspro.sticker;

import android.graphics.Bitmap;

public final class BitmapSticker implements Sticker {

    public final Bitmap bitmap;
    public final StickerKind kind;

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        kind = StickerKind.STICKER;
    }

    @Override
    public final StickerKind getKind() {
        return kind;
    }
}
