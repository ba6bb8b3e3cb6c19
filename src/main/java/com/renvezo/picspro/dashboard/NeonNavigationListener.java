/*
 * Switches the neon editor's bottom navigation between the neon, colour and background panels
 * through showLayout. Neon categories are requested only while neonCategoryNames is empty.
 * Background categories are requested only while categoryNames is empty, with
 * NeonBackgroundCategoriesCallback handling the reply. A known item returns true and is shown as
 * selected; any other item returns false.
 */
package com.renvezo.picspro.dashboard;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.model.NameOfCategory;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

public final class NeonNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final NeonEffectActivity activity;

    public NeonNavigationListener(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_neon:
                this.activity.showLayout(this.activity.neonLayout);

                // Once names are stored, reopening the panel sends no new request.
                if (this.activity.neonCategoryNames.size() == 0) {
                    this.activity.loadNeonCategories();
                }
                return true;
            case R.id.menu_color:

                // The colour panel needs no data, so it is only shown.
                this.activity.showLayout(this.activity.colorLayout);

                return true;
            case R.id.menu_background:
                this.activity.showLayout(this.activity.backgroundLayout);

                if (this.activity.categoryNames.size() == 0) {
                    // Shown before the request; the callback chain that starts with
                    // NeonBackgroundCategoriesCallback hides it.
                    this.activity.progressBar.setVisibility(View.VISIBLE);

                    EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);
                    Call<ResponseData<ArrayList<NameOfCategory>>> call = apiService.getNeonBackgroundNameList();
                    call.enqueue(new NeonBackgroundCategoriesCallback(this.activity));
                }
                return true;

            default:
                return false;
        }
    }
}
