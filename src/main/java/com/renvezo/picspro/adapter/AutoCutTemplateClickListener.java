/*
 * Forwards a tap on an auto-cut template item to ImageAutoCutActivity.selectItem with the item's
 * id, its zip URL and the flag false, the value the background listener sets to true.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.View;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;

public final class AutoCutTemplateClickListener implements View.OnClickListener {
    public final AutoCutTemplateAdapter adapter;
    public final MainScreenSubTemplateBackgroundData data;

    public AutoCutTemplateClickListener(AutoCutTemplateAdapter adapter, MainScreenSubTemplateBackgroundData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        Context context = adapter.context;
        // Because of this instanceof guard, a tap in any other host context does nothing rather
        // than failing a cast.
        if (context instanceof ImageAutoCutActivity) {
            ImageAutoCutActivity imageAutoCutActivity = (ImageAutoCutActivity) context;
            String zip_url = data.getZip_url();
            imageAutoCutActivity.selectItem(data.getId(), zip_url, false);
        }
    }
}
