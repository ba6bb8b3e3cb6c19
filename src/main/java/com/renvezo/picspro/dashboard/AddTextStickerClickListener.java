package com.renvezo.picspro.dashboard;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;

import com.renvezo.picspro.sticker.TextStickerConfig;

/**
 * Adds the typed text as a sticker with the current typeface and text colour, then closes the
 * dialog.
 */
public final class AddTextStickerClickListener implements View.OnClickListener {

    public final ImageEditorActivity activity;
    public final Dialog dialog;

    public AddTextStickerClickListener(ImageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Tool colors are reset even if no sticker is added.
        this.activity.resetToolColors();
        TextStickerConfig stickerConfig = new TextStickerConfig(this.activity.textInput.getText().toString(), Paint.Align.LEFT, this.activity.currentTypeface, this.activity.selectedTextColor);
        // blank text adds no sticker
        if (stickerConfig.text.trim().length() != 0) {
            this.activity.stickerHolderView.addText(stickerConfig);
        }
        // The dialog closes whether or not a sticker was added.
        this.dialog.dismiss();
    }
}
