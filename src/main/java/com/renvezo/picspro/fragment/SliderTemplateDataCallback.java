package com.renvezo.picspro.fragment;

import android.view.View;

import com.renvezo.picspro.dashboard.BaseActivity;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the media of the category tapped in the top slider and opens them in the portrait
 * screen, as a tap on a category card does.
 */
public final class SliderTemplateDataCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {
    public final TemplateBackgroundFragment fragment;
    /**
     * Copied to the activity so the portrait screen knows whether these items are backgrounds.
     */
    public final boolean isBackground;

    public SliderTemplateDataCallback(TemplateBackgroundFragment fragment, boolean isBackground) {
        this.fragment = fragment;
        this.isBackground = isBackground;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response) {
        // Hidden on every reply so the tabs and the slider take taps again.
        TemplateBackgroundFragment.spinKitCard.setVisibility(View.GONE);
        // Any non-success status opens nothing; only the spinner is hidden.
        if (response.isSuccessful()) {
            // Appended, and nothing here clears subTemplateData first.
            fragment.subTemplateData.addAll(response.body().getData());
            // The host activity has to be a BaseActivity; otherwise the cast throws.
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            // The activity gets the fragment's list itself, not a copy.
            activity.templates = fragment.subTemplateData;
            activity.isBackground = isBackground;
            // The portrait screen starts at the first item.
            activity.viewPagerPosition = 0;
            activity.menuAction = 1;
            activity.showInterstitialAd();
        }
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Throwable t) {
        TemplateBackgroundFragment.spinKitCard.setVisibility(View.GONE);
    }
}
