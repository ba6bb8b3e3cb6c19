/*
 * Finishes a background-list request queued for one category tab of NeonEffectActivity. It
 * compares the reply's category_id query parameter with the id of the tab now selected in
 * categoryNames. Only on a match does it append the data to backgroundModels, hand that list to
 * backgroundCategoryAdapter and redraw it. The progress bar is hidden on failure, on a null body
 * and after a fill, but not when a stale reply is dropped, so the selected tab's own reply is left
 * to hide it.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.renvezo.picspro.adapter.NeonBackgroundCategoryAdapter;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Background-list callback after a tab change: refills the existing adapter with the category's
 * backgrounds.
 */
public final class NeonBackgroundListCallback implements Callback<ResponseData<ArrayList<NeonBackgroundDataModel>>> {

    public final NeonEffectActivity activity;

    public NeonBackgroundListCallback(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, @NonNull Response<ResponseData<ArrayList<NeonBackgroundDataModel>>> response) {
        // A reply for a category whose tab is no longer selected is dropped; the selected tab's
        // own request fills the list.
        String selected = String.valueOf(this.activity.categoryNames.get(this.activity.backgroundTabLayout.getSelectedTabPosition()).getId());
        // The check compares strings: the id goes through String.valueOf, so id 7 matches
        // category_id=7.
        if (!selected.equals(call.request().url().queryParameter("category_id"))) {
            return;
        }
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // This appends: whatever backgroundModels already holds stays ahead of the new items.
        this.activity.backgroundModels.addAll(response.body().getData());
        NeonBackgroundCategoryAdapter adapter = this.activity.backgroundCategoryAdapter;
        adapter.items = this.activity.backgroundModels;
        adapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
