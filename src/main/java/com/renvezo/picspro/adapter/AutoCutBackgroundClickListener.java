/*
 * Forwards a tap on an auto-cut background item to ImageAutoCutActivity.selectItem with the item's
 * id, its zip URL and the flag true. The template listener makes the same call with false.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;

public final class AutoCutBackgroundClickListener implements View.OnClickListener {
    public final AutoCutBackGroundCategoryAdapter adapter;
    public final MainScreenSubTemplateBackgroundData data;

    public AutoCutBackgroundClickListener(AutoCutBackGroundCategoryAdapter adapter, MainScreenSubTemplateBackgroundData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        String zip_url = data.getZip_url();
        ((ImageAutoCutActivity) adapter.context).selectItem(data.getId(), zip_url, true);
    }
}
