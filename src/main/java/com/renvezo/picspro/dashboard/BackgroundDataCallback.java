/*
 * Handles the reply to a per-category background request started by BackgroundTabSelectedListener.
 * Only a reply whose category_id still matches the selected tab is kept; its items are appended to
 * the shared backgroundItems list, and the adapter created by BackgroundCategoryCallback is
 * refreshed.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BackgroundDataCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {
    public final ImageAutoCutActivity activity;

    public BackgroundDataCallback(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response) {
        // A reply for a category whose tab is no longer selected is dropped; the selected tab's
        // own request fills the list.
        String selected = String.valueOf(this.activity.backgroundCategories.get(this.activity.bgTabLayout.getSelectedTabPosition()).getId());
        // For example, with the tab for category 7 selected, a late reply for category_id 3
        // returns here and leaves the list and the progress bar for the newer request to set.
        if (!selected.equals(call.request().url().queryParameter("category_id"))) {
            return;
        }
        // An error status has no body and is handled like a failed request.
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        ArrayList<MainScreenSubTemplateBackgroundData> dataList = response.body().getData();
        // The tab listener cleared this list before the request, so appending yields only this
        // category's items.
        this.activity.backgroundItems.addAll(dataList);
        this.activity.backgroundCategoryAdapter.items = this.activity.backgroundItems;
        this.activity.backgroundCategoryAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
