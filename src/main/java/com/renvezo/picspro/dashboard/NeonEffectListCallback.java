/*
 * Retrofit callback for the effects of a neon category. It first compares the request's
 * category_id query parameter with the id of the category under the selected neon tab, and returns
 * without touching anything if they differ. A reply with a body is appended to neonEffectModels,
 * the sub-category adapter is pointed at that list and refreshed, and the progress bar is hidden.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.renvezo.picspro.adapter.NeonSubCategoryAdapter;
import com.renvezo.picspro.model.NeonEffectModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NeonEffectListCallback implements Callback<ResponseData<ArrayList<NeonEffectModel>>> {

    public final NeonEffectActivity activity;

    public NeonEffectListCallback(final NeonEffectActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonEffectModel>>> call, Throwable t) {

        // Failure only hides the progress bar and leaves the effect list as it was.
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<ResponseData<ArrayList<NeonEffectModel>>> call, @NonNull Response<ResponseData<ArrayList<NeonEffectModel>>> response) {
        // A reply for a category whose tab is no longer selected is dropped; the selected tab's
        // own request fills the list.
        String selected = String.valueOf(this.activity.neonCategoryNames.get(this.activity.neonTabLayout.getSelectedTabPosition()).getId());
        // Compared as strings: the tab's id goes through String.valueOf and the query value is
        // raw, so id 7 matches category_id=7. A dropped reply also leaves the progress bar for the
        // current request to hide.
        if (!selected.equals(call.request().url().queryParameter("category_id"))) {
            return;
        }

        // A null body hides the bar and leaves the list and adapter unchanged.
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends rather than replaces, so a repeated call adds duplicate entries.
        this.activity.neonEffectModels.addAll(response.body().getData());
        NeonSubCategoryAdapter adapter = this.activity.subCategoryAdapter;
        adapter.items = this.activity.neonEffectModels;
        adapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
