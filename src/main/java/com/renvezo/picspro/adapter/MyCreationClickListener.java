/*
 * On a tap, stores the adapter's path list and the tapped position on BaseActivity and sets
 * menuAction to 18, then calls showInterstitialAd. The fields are set first so they are in place
 * when that call runs.
 */
package com.renvezo.picspro.adapter;

import android.view.View;

import com.renvezo.picspro.dashboard.BaseActivity;

public final class MyCreationClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        BaseActivity activity = (BaseActivity) adapter.context;
        // Only the reference is assigned, so the activity and the adapter share one list.
        activity.myCreations = adapter.paths;
        activity.myCreationPosition = position;
        activity.menuAction = 18;
        activity.showInterstitialAd();
    }
}
