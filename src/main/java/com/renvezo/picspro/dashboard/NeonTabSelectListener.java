/*
 * Reloads the background list whenever a background tab is selected. It clears backgroundModels
 * and refreshes the adapter so the old items disappear, shows the progress bar, and requests the
 * list for that tab's category, with NeonBackgroundListCallback handling the reply. Unselect and
 * reselect do nothing, so tapping the current tab sends no request.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

public final class NeonTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final NeonEffectActivity activity;

    public NeonTabSelectListener(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes categoryNames directly, which works because the tabs were added
        // in the same order as the names.
        String categoryId = String.valueOf(this.activity.categoryNames.get(tab.getPosition()).getId());
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.backgroundModels.clear();
        // backgroundCategoryAdapter is non-null here because NeonBackgroundFirstLoadCallback
        // assigns it before attaching this listener.
        this.activity.backgroundCategoryAdapter.notifyDataSetChanged();
        EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);
        Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call = apiService.getNeonBackgroundList(categoryId);
        call.enqueue(new NeonBackgroundListCallback(this.activity));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
