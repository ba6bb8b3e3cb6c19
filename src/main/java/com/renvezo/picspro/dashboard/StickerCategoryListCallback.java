/*
 * Works on the activity's shared stickerCategories list, so tab positions index that list after it
 * has been reversed. The first sticker request goes to StickerDataCallback for whichever category
 * ends up at index 0. A missing body, an empty list or a failed call hides the progress bar and
 * adds no tabs.
 */
package com.renvezo.picspro.dashboard;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.model.StickersCategoryNameModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles sticker categories: adds tabs in reversed server order, then loads the first category's
 * stickers unless stickerDataLoaded is set.
 */
public final class StickerCategoryListCallback implements Callback<ResponseData<ArrayList<StickersCategoryNameModel>>> {
    public final ImageEditorActivity activity;

    public StickerCategoryListCallback(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
        Log.e("ERROR+++", String.valueOf(t));
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, Response<ResponseData<ArrayList<StickersCategoryNameModel>>> response) {
        // An error status (no body) or an empty list is handled as a failure: no tabs.
        if (response.body() == null || response.body().getData().isEmpty()) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.stickerCategories.addAll(response.body().getData());
        ArrayList<StickersCategoryNameModel> categoryNameModels = this.activity.stickerCategories;
        // The reversal also covers anything already in the list, since it runs on the shared list
        // after the append.
        Collections.reverse(categoryNameModels);
        this.activity.stickerTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < categoryNameModels.size(); i++) {
            this.activity.stickerTabLayout.addTab(activity.stickerTabLayout.newTab().setText(categoryNameModels.get(i).getName()));
        }
        // With stickerDataLoaded set, no sticker data is requested here.
        if (!this.activity.stickerDataLoaded) {
            // Index 0 holds the last category the server sent: for [A, B, C] the tabs read C, B, A
            // and C is loaded.
            String category = String.valueOf(categoryNameModels.get(0).getId());
            VideoMotionClient.getContentClient().create(EchoService.class).getStickersSubCategoryData(category).enqueue(new StickerDataCallback(this.activity));
        }
        activity.stickerTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
