/*
 * Settings screen: onCreate binds the layout, writes a fixed version label and loads the banner
 * ad. Once isClickAllowed passes, each row's handler stores a code in the inherited menuAction.
 * The privacy-policy row (8) then calls openSelectedScreen at once, while the other rows (7 and 9
 * to 13) go through showInterstitialAd first. The code is set before each call so the base class
 * can read it.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;

public class SettingActivity extends BaseActivity {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_current_version)
    TextView currentVersion;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.av_banner)
    AdView bannerAdView;

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.rl_privacy_policy})
    @SuppressLint("NonConstantResourceId")
    public void onClickPrivacyPolicy() {
        if (isClickAllowed()) {
            // Only this row skips the interstitial and opens its target directly.
            menuAction = 8;
            openSelectedScreen();
        }
    }

    @OnClick({R.id.rl_rate_this_app})
    @SuppressLint("NonConstantResourceId")
    public void onClickRateApp() {
        if (isClickAllowed()) {
            // Codes must stay distinct from one another and from SaveActivity's 15.
            menuAction = 9;
            showInterstitialAd();
        }
    }

    @OnClick({R.id.rl_share_this_app})
    @SuppressLint("NonConstantResourceId")
    public void onClickShareApp() {
        if (isClickAllowed()) {
            menuAction = 10;
            showInterstitialAd();
        }
    }

    @OnClick({R.id.rl_more_apps})
    @SuppressLint("NonConstantResourceId")
    public void onClickMoreApp() {
        if (isClickAllowed()) {
            menuAction = 11;
            showInterstitialAd();
        }
    }

    @OnClick({R.id.rl_feedback})
    @SuppressLint("NonConstantResourceId")
    public void onClickFeedback() {
        if (isClickAllowed()) {
            menuAction = 12;
            showInterstitialAd();
        }
    }

    @OnClick({R.id.rl_check_update})
    @SuppressLint("NonConstantResourceId")
    public void onClickCheckUpdate() {
        if (isClickAllowed()) {
            menuAction = 7;
            showInterstitialAd();
        }
    }

    @OnClick({R.id.rl_about_app})
    @SuppressLint("NonConstantResourceId")
    public void onClickAboutApp() {
        if (isClickAllowed()) {
            menuAction = 13;
            showInterstitialAd();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The label is a literal, not read from the package, so it must be edited by hand to match
        // a new release.
        currentVersion.setText("1.2.1");
        loadBannerAd(bannerAdView);
    }


}
