/*
 * Handles the first reply for three-layer templates, following the same steps as the background
 * flow on the template fields. It appends the items to the shared templateItems list, builds a new
 * AutoCutTemplateAdapter over that list, gives threeLayerViewPager a pager adapter sized to the
 * current tab count and links the pager and the tabs in both directions. Later tab changes go
 * through TemplateTabSelectedListener and TemplateDataCallback, which reuse this adapter and list.
 * The progress bar is hidden on every outcome.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.AutoCutTemplateAdapter;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import autocut.TemplatePagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TemplateCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {

    public final ImageAutoCutActivity activity;

    public TemplateCallback(ImageAutoCutActivity activity) {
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
        this.activity.templateListLoaded = true;
        ArrayList<MainScreenSubTemplateBackgroundData> dataList = this.activity.templateItems;
        // Appended, so items already in templateItems stay in front of the new ones.
        dataList.addAll(response.body().getData());
        this.activity.templateAdapter = new AutoCutTemplateAdapter(this.activity);
        this.activity.templateAdapter.items = dataList;
        this.activity.templateAdapter.notifyDataSetChanged();
        TemplatePagerAdapter templatePagerAdapter = new TemplatePagerAdapter(this.activity, this.activity.getSupportFragmentManager(), this.activity.threeLayerTabLayout.getTabCount(), this.activity.templateAdapter);
        this.activity.threeLayerViewPager.setAdapter(templatePagerAdapter);
        this.activity.threeLayerViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.threeLayerTabLayout));
        // Registered after templateAdapter is set, because the listener clears and notifies that
        // adapter on every tab change.
        this.activity.threeLayerTabLayout.addOnTabSelectedListener(new TemplateTabSelectedListener(this.activity));
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
