/*
 * Handles the watermark list reply for the editor. It appends the watermarks to the shared
 * waterMarkList, shows them in a one-row horizontal RecyclerView, applies the first one to
 * waterMarkImage and then starts the background load with loadBackground. The loader view is
 * hidden here only on a failure or a missing body; on success it stays up while loading goes on.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.renvezo.picspro.adapter.WaterMarkAdapter;
import com.renvezo.picspro.model.WaterMarkModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WaterMarkCallback implements Callback<ResponseData<ArrayList<WaterMarkModel>>> {

    public final ImageEditorActivity activity;

    public WaterMarkCallback(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<WaterMarkModel>>> call, Response<ResponseData<ArrayList<WaterMarkModel>>> response) {
        if (response.body() == null) {
            this.activity.loaderView.setVisibility(View.GONE);
            return;
        }
        ArrayList<WaterMarkModel> waterMarkModels = response.body().getData();
        // Appended, so watermarks already in the list stay before these, and the adapter gets the
        // combined list.
        this.activity.waterMarkList.addAll(waterMarkModels);
        ArrayList<WaterMarkModel> list = this.activity.waterMarkList;
        // One horizontal row; all watermarks share that span.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 1, GridLayoutManager.HORIZONTAL, false);
        this.activity.waterMarkRecyclerView.setLayoutManager(layoutManager);
        WaterMarkAdapter adapter = new WaterMarkAdapter(this.activity, list);
        this.activity.waterMarkRecyclerView.setAdapter(adapter);
        // The first entry becomes the applied watermark before the user picks any, and Done
        // without a pick keeps it.
        this.activity.appliedWaterMarkUrl = this.activity.pendingWaterMarkUrl = list.get(0).getImage_url();
        // DiskCacheStrategy.ALL keeps both the fetched image and the resized image on disk for
        // later loads of the same URL.
        Glide.with(this.activity).load(this.activity.appliedWaterMarkUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.activity.waterMarkImage);
        this.activity.loadBackground(this.activity.backgroundImagePath);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<WaterMarkModel>>> call, Throwable t) {
        this.activity.loaderView.setVisibility(View.GONE);
    }
}
