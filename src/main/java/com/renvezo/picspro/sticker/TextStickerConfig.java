package com.renvezo.picspro.sticker;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text sticker: the typed text, its alignment, its typeface (null for the default one) and its
 * ARGB colour.
 */
public final class TextStickerConfig implements Sticker {

    public final String text;
    public final Paint.Align align;
    public final Typeface typeface;
    public final int color;

    /**
     * text must not be null: the view measures and draws it.
     */
    public TextStickerConfig(String text, Paint.Align align, Typeface typeface, int color) {
        this.text = text;
        this.align = align;
        this.typeface = typeface;
        this.color = color;
    }

    /**
     * Always TEXT for this class.
     */
    @Override
    public final StickerKind getKind() {
        return StickerKind.TEXT;
    }
}
