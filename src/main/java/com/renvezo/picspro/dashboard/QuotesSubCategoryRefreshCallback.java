package com.renvezo.picspro.dashboard;

import android.view.View;

import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a sub-category reply after a quote tab change, refilling the list that
 * QuotesTabSelectedListener cleared.
 */
public final class QuotesSubCategoryRefreshCallback implements Callback<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> {

    public final QuotesActivity activity;

    public QuotesSubCategoryRefreshCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, Response<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> response) {
        // A reply for a tab that is no longer selected is dropped; its successor refills the list.
        String selected = this.activity.categories.get(this.activity.tabLayout.getSelectedTabPosition()).getName();
        if (!selected.equals(call.request().url().queryParameter("category"))) {
            return;
        }
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        ArrayList<QuotesSubCategoryDataListModel> dataList = response.body().getData();
        // Replaced in place, so the adapter keeps sharing this list and a reply for the same tab
        // twice is not listed twice.
        this.activity.subCategories.clear();
        this.activity.subCategories.addAll(dataList);
        // Same list the adapter already holds; set again so both agree.
        this.activity.adapter.items = this.activity.subCategories;
        this.activity.adapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, Throwable t) {
        // On failure the list stays empty as cleared.
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
