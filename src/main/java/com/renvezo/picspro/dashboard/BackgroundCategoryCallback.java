/*
 * Handles the first reply for auto-cut backgrounds. It appends the items to the activity's shared
 * backgroundItems list, builds a fresh category adapter over that list, gives bgViewPager a pager
 * adapter sized to the current tab count and links the pager and the tabs in both directions.
 * Later tab changes go through BackgroundTabSelectedListener and BackgroundDataCallback, which
 * reuse the adapter and list set here. The progress bar is hidden on every outcome.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.AutoCutBackGroundCategoryAdapter;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import autocut.BackgroundPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BackgroundCategoryCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {

    public final ImageAutoCutActivity activity;

    public BackgroundCategoryCallback(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response) {
        // An error status has no body and is handled like a failed request.
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Set as soon as a reply brings a list, before the list is filled.
        this.activity.backgroundListLoaded = true;
        ArrayList<MainScreenSubTemplateBackgroundData> dataList = this.activity.backgroundItems;
        // Appended rather than replaced, so anything already in backgroundItems stays ahead of the
        // new items.
        dataList.addAll(response.body().getData());
        this.activity.backgroundCategoryAdapter = new AutoCutBackGroundCategoryAdapter(this.activity);
        this.activity.backgroundCategoryAdapter.items = dataList;
        this.activity.backgroundCategoryAdapter.notifyDataSetChanged();
        BackgroundPagerAdapter backgroundPagerAdapter = new BackgroundPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), this.activity.bgTabLayout.getTabCount(), this.activity.backgroundCategoryAdapter);
        this.activity.bgViewPager.setAdapter(backgroundPagerAdapter);
        // Swiping the pager moves the tab indicator, and the listener added next turns a tab tap
        // into a page change plus a new request.
        this.activity.bgViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.bgTabLayout));
        // Registered only after backgroundCategoryAdapter is set, because the listener clears and
        // notifies that adapter on every tab change.
        this.activity.bgTabLayout.addOnTabSelectedListener(new BackgroundTabSelectedListener(this.activity));
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
