package com.renvezo.picspro.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.renvezo.picspro.R;
import com.renvezo.picspro.apiService.ApiInterface;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

import app.api.AdItem;
import app.callbacks.SplashCallback;

/**
 * Launcher: asks the server for the ad settings, stores the ads time and goes on to the main
 * screen, also when the server cannot be reached.
 */
public class SplashScreenActivity extends BaseActivity {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<AdItem> adItems;
    public String adTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Sent in onCreate. SplashCallback handles both a reply and a failure.
        VideoMotionClient.getAdSettingsClient().create(ApiInterface.class).getAdsData().enqueue(new SplashCallback(this));
    }
}
