/*
 * Retrofit callback for the neon background category names. A non-empty reply is appended to
 * categoryNames, and one tab is added per stored name in list order, so a tab position maps back
 * to the same list index. Until a background list has loaded, it also clears backgroundModels and
 * requests the first category's list, with NeonBackgroundFirstLoadCallback handling the reply.
 * Failure, a null body or an empty list only hides the progress bar.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.model.NameOfCategory;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NeonBackgroundCategoriesCallback implements Callback<ResponseData<ArrayList<NameOfCategory>>> {

    public final NeonEffectActivity activity;

    public NeonBackgroundCategoriesCallback(final NeonEffectActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse( @NonNull Call<ResponseData<ArrayList<NameOfCategory>>> call,  @NonNull Response<ResponseData<ArrayList<NameOfCategory>>> response) {
        // Returning on empty data means categoryNames holds at least one name whenever get(0) runs
        // below.
        if (response.body() == null || response.body().getData().isEmpty()) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.categoryNames.addAll(response.body().getData());
        // Each tab gets the name at the same index. NeonTabSelectListener relies on this when it
        // looks a category up by tab position.
        for (int i = 0; i < this.activity.categoryNames.size(); i++) {
            TabLayout backgroundTabLayout = this.activity.backgroundTabLayout;
            TabLayout.Tab tab = backgroundTabLayout.newTab();
            tab.setText(this.activity.categoryNames.get(i).getName());
            backgroundTabLayout.addTab(tab);
        }
        // Only runs until a background list has loaded; NeonBackgroundFirstLoadCallback sets the
        // flag.
        if (!this.activity.isBackgroundLoaded) {
            String catId = String.valueOf(this.activity.categoryNames.get(0).getId());
            // Shown again because the follow-up request is still pending; its callback hides it.
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.backgroundModels.clear();
            EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);
            Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> backgroundCall = apiService.getNeonBackgroundList(catId);
            backgroundCall.enqueue(new NeonBackgroundFirstLoadCallback(this.activity));

        }

        // Set after the tabs are added, so scrollable mode and fill gravity cover all of them.
        this.activity.backgroundTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.activity.backgroundTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
