/*
 * Handles the quotes category list. It replaces the activity's categories with the reply, adds one
 * scrollable tab per category in list order and requests the first category's quotes with parent
 * id 0 through QuotesSubCategoryCallback. On success the progress bar stays visible until that
 * callback hides it; a missing body, an empty list or a failed call hides it and adds no tabs.
 */
package com.renvezo.picspro.dashboard;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.model.QuotesCateGoryNameModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuotesCategoryCallback implements Callback<ResponseData<ArrayList<QuotesCateGoryNameModel>>> {

    public final QuotesActivity activity;

    public QuotesCategoryCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<QuotesCateGoryNameModel>>> call, Response<ResponseData<ArrayList<QuotesCateGoryNameModel>>> response) {
        // An error status (no body) or an empty list is handled as a failure: no tabs.
        if (response.body() == null || response.body().getData().isEmpty()) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Cleared first so that the list holds only this reply, which keeps tab positions equal to
        // list indexes for the tab listeners.
        this.activity.categories.clear();
        ArrayList<QuotesCateGoryNameModel> categories = this.activity.categories;
        categories.addAll(response.body().getData());
        this.activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        int tabCount = 0;
        while (tabCount < categories.size()) {
            this.activity.tabLayout.addTab(this.activity.tabLayout.newTab().setText(categories.get(tabCount).getName()));
            tabCount++;
        }
        final Integer parentId = 0;
        String category = categories.get(0).getName();
        // Requests the first tab's quotes: for the categories [Love, Life] it asks for parent 0
        // and category Love.
        VideoMotionClient.getStatusClient().create(EchoService.class).getStatuesSubCategoryData(parentId, category).enqueue(new QuotesSubCategoryCallback(this.activity));
        this.activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<QuotesCateGoryNameModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
        Log.e("ERROR+++", String.valueOf(t));
    }
}
