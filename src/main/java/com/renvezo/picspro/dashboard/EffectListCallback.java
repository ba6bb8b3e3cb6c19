/*
 * Retrofit callback that fills the effect picker. A reply with a body is appended to the
 * activity's effect list, one false selection flag is added per entry, and the adapter is pointed
 * at both lists and refreshed. The progress bar is hidden on failure, on a null body and after
 * success.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.renvezo.picspro.adapter.EffectAdapter;
import com.renvezo.picspro.model.EffectModelClass;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EffectListCallback implements Callback<ResponseData<ArrayList<EffectModelClass>>> {

    public final EffectActivity activity;

    public EffectListCallback(final EffectActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<EffectModelClass>>> call, Throwable t) {

        this.activity.progressBar.setVisibility(View.GONE);
    }

    @SuppressWarnings({"Java8CollectionsApi", "ConstantConditions"})
    @Override
    public void onResponse(@NonNull Call<ResponseData<ArrayList<EffectModelClass>>> call, @NonNull Response<ResponseData<ArrayList<EffectModelClass>>> response) {

        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends rather than replaces, so the existing entries stay at the front of the list.
        this.activity.effectModels.addAll(response.body().getData());

        // Adds one false flag per entry now in effectModels, so with three effects three false
        // flags are added and none starts selected.
        for (int i = 0; i < this.activity.effectModels.size(); i++) {
            this.activity.effectFlags.add(false);
        }

        EffectAdapter adapter = this.activity.effectAdapter;
        // The adapter gets the activity's own list objects, not copies, so later changes to them
        // show after the next notify.
        adapter.selectedFlags = this.activity.effectFlags;
        adapter.effects = this.activity.effectModels;
        adapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
