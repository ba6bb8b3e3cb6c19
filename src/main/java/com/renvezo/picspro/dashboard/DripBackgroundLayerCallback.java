package com.renvezo.picspro.dashboard;

import android.view.View;

import com.renvezo.picspro.model.DripBackgroundLayerModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the backgrounds of a category picked by tab, appending to the list the tab listener
 * cleared.
 */
public final class DripBackgroundLayerCallback implements Callback<ResponseData<ArrayList<DripBackgroundLayerModel>>> {

    public final DripEffectActivity activity;

    public DripBackgroundLayerCallback(DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Response<ResponseData<ArrayList<DripBackgroundLayerModel>>> response) {
        // A reply for a category whose tab is no longer selected is dropped; the selected tab's
        // own request fills the list.
        String selected = String.valueOf(this.activity.backgroundList.get(this.activity.bgTabLayout.getSelectedTabPosition()).getId());
        // Relies on the request carrying category_id as a query parameter; without it, every reply
        // is dropped. A dropped reply leaves the progress bar to the current request.
        if (!selected.equals(call.request().url().queryParameter("category_id"))) {
            return;
        }
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.layerList.addAll(response.body().getData());
        // The tab listener cleared both lists, so this yields one false flag per background.
        for (int i = 0; i < this.activity.layerList.size(); i++) {
            this.activity.layerSelections.add(false);
        }
        this.activity.backgroundAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
