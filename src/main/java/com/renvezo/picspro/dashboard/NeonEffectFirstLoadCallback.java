/*
 * Finishes the first neon-effect request of NeonEffectActivity and sets up what later tab changes
 * rely on. A non-null body sets isNeonLoaded, fills neonEffectModels, builds subCategoryAdapter
 * over that same list, gives the pager its adapter and links pager and tabs.
 * NeonEffectTabSelectListener is attached only here, so tab taps fetch nothing until one good
 * reply has arrived. A failure or a null body only hides the progress bar and leaves the pager
 * without an adapter.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.adapter.NeonSubCategoryAdapter;
import com.renvezo.picspro.model.NeonEffectModel;
import com.renvezo.picspro.service.ResponseData;

import java.util.ArrayList;

import neon.NeonPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Neon-effect list callback for the first load; it creates the adapter, pager and tab listener.
 */
public final class NeonEffectFirstLoadCallback implements Callback<ResponseData<ArrayList<NeonEffectModel>>> {

    public final NeonEffectActivity activity;

    public NeonEffectFirstLoadCallback(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonEffectModel>>> call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<ResponseData<ArrayList<NeonEffectModel>>> call, @NonNull Response<ResponseData<ArrayList<NeonEffectModel>>> response) {
        if (response.body() == null) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Set only for a non-null body, so a failed first load leaves it false.
        this.activity.isNeonLoaded = true;

        this.activity.neonEffectModels.addAll(response.body().getData());

        // The adapter must exist before NeonPagerAdapter, which receives it, and before the tab
        // listener, which clears and redraws it.
        this.activity.subCategoryAdapter = new NeonSubCategoryAdapter(this.activity);
        this.activity.subCategoryAdapter.items = this.activity.neonEffectModels;
        this.activity.subCategoryAdapter.notifyDataSetChanged();
        NeonPagerAdapter neonPagerAdapter = new NeonPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), this.activity.neonTabLayout.getTabCount(), this.activity.subCategoryAdapter);
        this.activity.neonViewPager.setAdapter(neonPagerAdapter);
        // Page swipes move the tab indicator, and the listener added next turns tab taps into new
        // fetches.
        this.activity.neonViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.activity.neonTabLayout));
        this.activity.neonTabLayout.addOnTabSelectedListener(new NeonEffectTabSelectListener(this.activity));

        this.activity.progressBar.setVisibility(View.GONE);
    }
}
