/*
 * Runs on each neon category tab choice. It takes the category id from neonCategoryNames by tab
 * position, shows the progress bar, then empties neonEffectModels and redraws subCategoryAdapter.
 * After that it queues the new request, whose reply NeonEffectListCallback handles. Unselect and
 * reselect do nothing, so tapping the current tab does not reload.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.model.NeonEffectModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Tab listener that reloads the neon effects for the selected category; only the selection
 * callback acts.
 */
public final class NeonEffectTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final NeonEffectActivity activity;

    public NeonEffectTabSelectListener(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String categoryId = String.valueOf(this.activity.neonCategoryNames.get(tab.getPosition()).getId());
        this.activity.progressBar.setVisibility(View.VISIBLE);
        // Cleared and redrawn before the request so the old effects vanish at once. The adapter
        // holds this same list, so the notify has to follow the clear.
        this.activity.neonEffectModels.clear();
        this.activity.subCategoryAdapter.notifyDataSetChanged();
        EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);
        Call<ResponseData<ArrayList<NeonEffectModel>>> call = apiService.getNeonEffectList(categoryId);
        call.enqueue(new NeonEffectListCallback(this.activity));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
