/*
 * Handles the first quotes load for the opening category. It appends the items to the shared
 * subCategories list, builds a QuotesAdapter over that list, puts a pager with the current tab
 * count on statuesPager and links the pager and the tabs in both directions. Later tab changes go
 * through QuotesTabSelectedListener and QuotesSubCategoryRefreshCallback, which reuse this adapter
 * and list.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.QuotesAdapter;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import quotes.QuotesPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuotesSubCategoryCallback implements Callback<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> {

    public final QuotesActivity activity;

    public QuotesSubCategoryCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, Response<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> response) {
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        ArrayList<QuotesSubCategoryDataListModel> dataList = response.body().getData();
        this.activity.subCategories.addAll(dataList);
        this.activity.adapter = new QuotesAdapter(this.activity);
        this.activity.adapter.items = this.activity.subCategories;
        QuotesPagerAdapter bgPagerAdapter = new QuotesPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), this.activity.tabLayout.getTabCount(), this.activity.adapter);
        this.activity.statuesPager.setAdapter(bgPagerAdapter);
        this.activity.statuesPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.tabLayout));
        // Registered only now, after the tabs and the adapter exist. So any tab selection made
        // while the tabs were being added never reached it, and its clear-and-notify calls always
        // find an adapter.
        this.activity.tabLayout.addOnTabSelectedListener(new QuotesTabSelectedListener(this.activity));
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
