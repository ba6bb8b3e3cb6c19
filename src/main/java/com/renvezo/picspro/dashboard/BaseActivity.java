/*
 * Shared base for the app's screens that sets up preferences and the server URL, runs interstitial
 * and banner ads, and opens whichever screen menuAction names. Callers set menuAction and the
 * fields that screen needs, such as imagePath or templates, and then call showInterstitialAd. It
 * shows a loaded interstitial when AdState.adEnabled allows and opens the screen once the ad
 * closes or fails to show; otherwise it opens the screen at once. The interstitial, its retry
 * count and its enable flag are static, so every activity that extends this class shares one ad
 * and one cooldown.
 */
package com.renvezo.picspro.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renvezo.picspro.R;
import com.renvezo.picspro.model.MainCategory;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.PreferenceHelper;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import java.util.ArrayList;

import org.parceler.Parcels;

public class BaseActivity extends AppCompatActivity {

    /**
     * Banner retries shared by all banners. A failure with the count below 3 increments it and
     * reloads at once, so a run of failures means the first request plus three retries before the
     * count goes back to 0.
     */
    public static int bannerRetryCount = 0;
    /**
     * openSelectedScreen reads these lists and the path and position fields below. They must be
     * set before showInterstitialAd or openSelectedScreen runs.
     */
    public ArrayList<MainScreenSubTemplateBackgroundData> templates = new ArrayList<>();
    public final ArrayList<MainCategory> categories = new ArrayList<>();
    public ArrayList<String> myCreations = new ArrayList<>();
    public Boolean isBackground = true;
    public int viewPagerPosition = 0;
    public int myCreationPosition;
    public String imagePath;
    public String waterMarkPath;
    public String withoutWatermarkPath;
    /**
     * Set by isClickAllowed for 1.5 seconds so that repeated taps are dropped.
     */
    public boolean clickLocked = false;
    /**
     * The one loaded interstitial, shared by every activity of this class. It is null while none
     * is loaded, after a dismissal and after a failure to show.
     */
    public static InterstitialAd interstitialAd;
    public PreferenceHelper preferenceHelper;
    /**
     * Failed interstitial loads in a row, with the same limit of three immediate retries as the
     * banner counter.
     */
    public static int interstitialRetryCount = 0;
    /**
     * True from the moment the interstitial appears until it is dismissed.
     */
    public static boolean adShowing = false;
    /**
     * Chooses what openSelectedScreen opens; only 1 to 18 do anything.
     */
    public int menuAction;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferenceHelper = new PreferenceHelper(sharedPreferences);
        // The URL is static, so only the first activity created sets it from resources; later
        // activities keep the value already there.
        if (VideoMotionClient.serverUrl == null) {
            VideoMotionClient.serverUrl = getString(R.string.server_url);
        }

        // A load starts only when no interstitial is held. After a dismissal the ad is dropped, so
        // the next activity created here loads a new one.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }


    /**
     * Shows the held interstitial when ads are enabled and one is loaded, and opens the selected
     * screen from the ad's callbacks. The early return keeps the screen from also opening here
     * while the ad is up.
     */
    public final void showInterstitialAd() {
        if (AdState.adEnabled) {
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        BaseActivity.adShowing = false;
                        AdState.adEnabled = false;
                        // Ads stay off for the ads_time preference in seconds, 20 when unset,
                        // which is 20 * 1000 = 20000 ms before EnableAdAfterDismissRunnable turns
                        // them back on.
                        new Handler().postDelayed(new EnableAdAfterDismissRunnable(), preferenceHelper.sharedPreferences.getInt("ads_time", 20) * 1000);
                        interstitialRetryCount = 0;
                        openSelectedScreen();
                        // The used ad is dropped only after openSelectedScreen has run.
                        interstitialAd = null;
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Dropping the reference means a failed ad is never retried and the next
                        // call opens the screen directly; this one opens it now.
                        interstitialAd = null;
                        openSelectedScreen();
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        BaseActivity.adShowing = true;

                        try {
                            // Cancels and clears the timer that onAdLoaded stored, since the ad is
                            // now on screen. Any exception from cancel is only printed.
                            CountDownTimer countDownTimer = AdState.adTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                AdState.adTimer = null;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });

                // The callback is attached just before each show, so the callbacks above use the
                // current menuAction and fields.
                interstitialAd.show(this);
                return;
            }
        }
        openSelectedScreen();
    }


    /**
     * Debounce per activity instance: the first call returns true and locks further calls for 1500
     * ms, during which every call returns false. For example, taps at 0 ms and 800 ms give true
     * and then false, and a tap at 1600 ms gives true again.
     */
    public final boolean isClickAllowed() {
        if (clickLocked) return false;
        clickLocked = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                BaseActivity.this.clickLocked = false;
            }
        }, 1500);

        return true;
    }

    /**
     * Loads a banner into adView. A success shows the view and resets the shared retry count. A
     * failure hides the view and, while the count is below 3, calls this method again at once with
     * the same view.
     */
    public final void loadBannerAd(AdView adView) {
        adView.setAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {

                adView.setVisibility(View.GONE);
                int i = BaseActivity.bannerRetryCount;
                if (i != 3) {
                    BaseActivity.bannerRetryCount = i + 1;
                    BaseActivity.this.loadBannerAd(adView);
                } else {
                    BaseActivity.bannerRetryCount = 0;
                }
            }

            @Override
            public final void onAdLoaded() {
                BaseActivity.bannerRetryCount = 0;
                adView.setVisibility(View.VISIBLE);
            }
        });

        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests an interstitial with the ad unit id from resources. On failure it clears the held
     * ad, turns ads off and schedules EnableAdRunnable after ads_time seconds. It then retries at
     * once up to three times, and each failed attempt schedules its own re-enable. On success the
     * ad is stored for all activities and an AdCooldownTimer is started and kept in AdState.
     */
    public void loadInterstitialAd() {

        InterstitialAd.load(this, getString(R.string.INTERSTITIAL_AD_ID), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {

                BaseActivity.interstitialAd = null;
                AdState.adEnabled = false;
                // With ads_time unset this is 20 * 1000 = 20000 ms.
                new Handler().postDelayed(new EnableAdRunnable(), preferenceHelper.sharedPreferences.getInt("ads_time", 20) * 1000);
                int i = BaseActivity.interstitialRetryCount;
                if (i != 3) {
                    BaseActivity.interstitialRetryCount = i + 1;

                    BaseActivity.this.loadInterstitialAd();
                } else {
                    BaseActivity.interstitialRetryCount = 0;
                }
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                BaseActivity.interstitialAd = ad;

                // onAdShowedFullScreenContent cancels this timer when the ad appears.
                AdState.adTimer = new AdCooldownTimer();
                AdState.adTimer.start();

            }
        });
    }


    /**
     * Opens the screen or outside action named by menuAction, using the fields set beforehand. For
     * example, menuAction 6 reaches case 5 and opens EffectActivity with imagePath for a result
     * with request code 100. The filter screen uses request code 300.
     */
    public final void openSelectedScreen() {
        // Cases 0 to 17 stand for menuAction 1 to 18; other values do nothing.
        switch (menuAction - 1) {
            case 0:
                Intent portraitIntent = new Intent(this, PortraitActivity.class);
                // Parceler wraps the template list as a Parcelable; the background flag and pager
                // position travel with it.
                Parcelable wrappedTemplate = Parcels.wrap(templates);
                Parcels.wrap(categories);
                portraitIntent.putExtra(StringUtils.TEMPLATES, wrappedTemplate);
                portraitIntent.putExtra(StringUtils.IS_BACKGROUND, isBackground);
                portraitIntent.putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, viewPagerPosition);
                startActivityForResult(portraitIntent, 100);
                break;
            case 1:
                Intent autoCutIntent = new Intent(BaseActivity.this, ImageAutoCutActivity.class);
                autoCutIntent.putExtra(StringUtils.IMAGE_PATH, imagePath);
                startActivity(autoCutIntent);
                break;
            case 2:
                Intent dripIntent = new Intent(BaseActivity.this, DripEffectActivity.class);
                dripIntent.putExtra(StringUtils.IMAGE_PATH, imagePath);
                startActivity(dripIntent);
                break;
            case 3:
                Intent neonIntent = new Intent(BaseActivity.this, NeonEffectActivity.class);
                neonIntent.putExtra(StringUtils.IMAGE_PATH, imagePath);
                startActivity(neonIntent);
                break;
            case 4:
                Intent imageEditorIntent = new Intent(BaseActivity.this, ImageEditorActivity.class);
                imageEditorIntent.putExtra(StringUtils.IMAGE_PATH, imagePath);
                startActivity(imageEditorIntent);
                break;
            case 5:
                Intent adjustIntent = new Intent(BaseActivity.this, EffectActivity.class);
                adjustIntent.putExtra(StringUtils.IMAGE_PATH, imagePath);
                startActivityForResult(adjustIntent, 100);
                break;
            case 6:
                // Store links open only when a connection is reported; otherwise a short toast is
                // shown. Cases 8 and 10 do the same.
                if (!Utiles.isConnectingToInternet(this)) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.renvezo.picspro")
                    ));
                }
                break;
            case 7:
                // The privacy page opens in whatever app handles the view action, with no
                // connectivity check.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("https://assets.photoapp.example/privacypolicy.htm"));
                startActivity(privacyIntent);
                break;
            case 8:
                if (!Utiles.isConnectingToInternet(this)) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvezo.picspro")));
                }
                break;
            case 9:
                // Sharing goes through a chooser. Any exception is swallowed, so nothing happens
                // when sharing cannot start.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.renvezo.picspro");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception ignored) {

                }

                break;
            case 10:
                if (!Utiles.isConnectingToInternet(this)) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=4878411577482248767")));
                }
                break;
            case 11:
                try {

                    // The mailto: data limits the target to email apps. If none is installed, the
                    // ActivityNotFoundException is caught and a toast is shown.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@photoapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Foto Feedback");
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "no such app", Toast.LENGTH_SHORT).show();
                }
                break;

            case 12:
                startActivity(new Intent(BaseActivity.this, AboutActivity.class));
                break;

            case 13:
                startActivity(new Intent(BaseActivity.this, SettingActivity.class));
                break;

            case 14:
                startActivity(new Intent(BaseActivity.this, MyCreationActivity.class));
                break;

            case 15:
                Intent filterIntent = new Intent(BaseActivity.this, FilterActivity.class);
                filterIntent.putExtra(StringUtils.IMAGE_PATH, imagePath);
                startActivityForResult(filterIntent, 300);
                break;

            case 16:
                // The save screen gets both the watermarked and the unwatermarked image path.
                Intent saveIntent = new Intent(BaseActivity.this, SaveActivity.class);
                saveIntent.putExtra(StringUtils.WATER_MARK_PATH, waterMarkPath);
                saveIntent.putExtra(StringUtils.WITHOUT_WATER_MARK, withoutWatermarkPath);
                startActivity(saveIntent);
                break;

            case 17:
                Intent myCreationIntent = new Intent(BaseActivity.this, OpenMyCreationImageActivity.class);
                // The creations list is wrapped with Parceler and sent with the selected position
                // for a result with request code 100.
                Parcelable myCreationParcel = Parcels.wrap(myCreations);
                myCreationIntent.putExtra(StringUtils.MY_CREATION, myCreationParcel);
                myCreationIntent.putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, myCreationPosition);
                startActivityForResult(myCreationIntent, 100);
                break;
            default:
                break;
        }
    }

}
