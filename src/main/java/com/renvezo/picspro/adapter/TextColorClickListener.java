/*
 * Applies one color from the shared Utiles.textColorList to the editor's text input and records it
 * as the selected text color. Nothing happens when the adapter's context is not an
 * ImageEditorActivity.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageEditorActivity;
import com.renvezo.picspro.utils.Utiles;

public final class TextColorClickListener implements View.OnClickListener {
    public final TextColorEffectAdapter adapter;
    public final int colorIndex;

    public TextColorClickListener(TextColorEffectAdapter adapter, int colorIndex) {
        this.adapter = adapter;
        this.colorIndex = colorIndex;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.context instanceof ImageEditorActivity) {
            ImageEditorActivity imageEditorActivity = (ImageEditorActivity) adapter.context;

            // colorIndex is fixed when the listener is built and must lie within textColorList, or
            // this lookup throws.
            imageEditorActivity.textInput.setTextColor(Utiles.textColorList[colorIndex]);
            imageEditorActivity.selectedTextColor = Utiles.textColorList[colorIndex];
        }
    }
}
