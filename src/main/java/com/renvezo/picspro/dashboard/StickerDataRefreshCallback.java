package com.renvezo.picspro.dashboard;

import android.view.View;

import com.renvezo.picspro.model.StickersCategoryNameModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a sticker category's stickers after a tab change, refilling the list that
 * StickerTabSelectedListener cleared.
 */
public final class StickerDataRefreshCallback implements Callback<ResponseData<ArrayList<StickersCategoryNameModel>>> {
    public final ImageEditorActivity activity;

    public StickerDataRefreshCallback(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, Response<ResponseData<ArrayList<StickersCategoryNameModel>>> response) {
        // A reply for a category whose tab is no longer selected is dropped; the selected tab's
        // own request fills the list.
        String selected = String.valueOf(this.activity.stickerCategories.get(this.activity.stickerTabLayout.getSelectedTabPosition()).getId());
        // Matched against the URL's category_id query parameter. A reply without that parameter is
        // never used.
        if (!selected.equals(call.request().url().queryParameter("category_id"))) {
            return;
        }
        // Stale replies return earlier and leave the progress bar visible for the selected tab's
        // reply.
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appended to the list the tab listener cleared; the adapter holds the same list.
        this.activity.categoryStickers.addAll(response.body().getData());
        this.activity.stickersCategoryAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
