/*
 * Common type for stickers, where getKind tells text stickers from image stickers.
 */
package com.renvezo.picspro.sticker;

public interface Sticker {

    public enum StickerKind {
        TEXT,
        STICKER
    }

    public StickerKind getKind();
}
