/*
 * Handles the reply to a per-category template request started by TemplateTabSelectedListener.
 * Only a reply whose category_id matches the selected tab's category is kept; its items are
 * appended to the shared templateItems list, and the adapter from TemplateCallback is refreshed.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TemplateDataCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {

    public final ImageAutoCutActivity activity;

    public TemplateDataCallback(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response) {
        // A reply for a category whose tab is no longer selected is dropped; the selected tab's
        // own request fills the list.
        String selected = String.valueOf(this.activity.templateCategories.get(this.activity.threeLayerTabLayout.getSelectedTabPosition()).getId());
        // For example, after a switch from category 3 to category 7, the reply for 3 arrives here
        // and changes nothing, not even the progress bar, which the category 7 reply hides.
        if (!selected.equals(call.request().url().queryParameter("category_id"))) {
            return;
        }
        // An error status has no body and is handled like a failed request.
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        ArrayList<MainScreenSubTemplateBackgroundData> dataList = response.body().getData();
        // The tab listener emptied this list, so appending leaves just this category's templates.
        this.activity.templateItems.addAll(dataList);
        this.activity.templateAdapter.items = this.activity.templateItems;
        this.activity.templateAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
