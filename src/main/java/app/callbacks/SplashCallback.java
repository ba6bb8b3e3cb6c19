/*
 * Retrofit callback for the splash screen's ad request. A non-empty data list is stored on the
 * activity, the first item's ad time is saved to preferences, and SplashRunnable is posted after
 * 2000 ms. A failure or an empty reply instead opens MainActivity after 1000 ms and finishes the
 * splash.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.api.AdItem;
import app.api.AdSettings;
import app.api.ApiResponse;

import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.SplashScreenActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashCallback implements Callback<ApiResponse<ArrayList<AdItem>>> {
    public final SplashScreenActivity activity;

    public SplashCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<AdItem>>> call, Throwable t) {
        Log.e("TAG", "onResponse: " + t.toString());
        activity.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }, 1000L);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<AdItem>>> call, Response<ApiResponse<ArrayList<AdItem>>> response) {
        Log.e("TAG", "onResponse: " + response.toString());

        // A body without ad settings goes on like a null body below.
        if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
            SplashScreenActivity activity = this.activity;
            activity.adItems = response.body().getData();

            // Only the first item's settings are read here; the remaining items stay in adItems.
            AdSettings settings = activity.adItems.get(0).getSettings();
            // String.valueOf on a null ad time gives the text "null", which parseInt cannot read,
            // so the check below swaps in "20" first. An ad time of 15 is stored as 15.
            activity.adTime = String.valueOf(settings.getAdsTime());
            if (settings.getAdsTime() == null) {
                activity.adTime = String.valueOf(20);
            }
            // apply updates the preferences in memory at once and writes them to disk in the
            // background.
            activity.preferenceHelper.sharedPreferences.edit().putInt("ads_time", Integer.parseInt(activity.adTime)).apply();
            // new Handler() binds to the calling thread's looper. Retrofit on Android delivers
            // callbacks on the main thread, so SplashRunnable runs there.
            new Handler().postDelayed(new SplashRunnable(activity), 2000L);
        } else {
            activity.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            }, 1000L);
        }
    }
}
