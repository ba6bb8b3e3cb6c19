package com.renvezo.picspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renvezo.picspro.dashboard.AboutActivity;
import com.renvezo.picspro.dashboard.AdState;
import com.renvezo.picspro.dashboard.BaseActivity;
import com.renvezo.picspro.dashboard.ImageEditorActivity;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.PortraitActivity;
import com.renvezo.picspro.dashboard.SettingActivity;
import com.renvezo.picspro.dashboard.SplashScreenActivity;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/** The start through splash to the main screen, and BaseActivity's menu routing. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

    /** Runs the main looper until the activity has started another screen; returns its intent. */
    static Intent nextStarted(Activity activity) {
        // The result is held in an array because the lambda cannot assign to a local variable.
        Intent[] next = new Intent[1];
        // Polls until an intent has been started. getNextStartedActivity removes the intent it
        // returns, so each one is seen only once.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view, then runs the main looper, which also lets debounced views take taps again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Splash → main screen, as the app starts; returns once the template grid is filled. */
    static ActivityController<MainActivity> startMain() {
        // The splash reads the ads time from the content server, so the server is started first.
        TestSupport.startServer();
        Intent main = nextStarted(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // Waits for templates and for the spinner to hide, so callers get a loaded home screen.
        loaded(() -> home(controller.get()).templateAdapter.getItemCount() > 0);
        return controller;
    }

    /** Runs the main looper until the condition holds and the home screen's spinner is hidden. */
    static void loaded(BooleanSupplier condition) {
        TestSupport.idleUntil(() -> condition.getAsBoolean()
                && TemplateBackgroundFragment.spinKitCard.getVisibility() == View.GONE);
    }

    static TemplateBackgroundFragment home(MainActivity activity) {
        // The home screen is whichever fragment sits in the main frame; choosing the images menu
        // replaces it.
        return (TemplateBackgroundFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_frameLayout);
    }

    @Test
    public void splashStoresAdsTimeAndOpensMainWithServerTemplates() {
        MainActivity activity = startMain().get();
        // The splash stores the server's ads time, 30 here; the default of 0 would mean nothing
        // was stored.
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(activity).getInt("ads_time", 0));
        RecyclerView grid = activity.findViewById(R.id.rl_template_recy);
        // Layout is forced so that the grid creates its child views.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        TextView name = grid.getChildAt(0).findViewById(R.id.tv_category_name);
        assertEquals("Birthday", name.getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void splashWithServerDownStillOpensMain() {
        // Nothing listens on this port, so every request fails. The splash must still move on, and
        // it stores no ads time.
        VideoMotionClient.serverUrl = "http://127.0.0.1:1/";
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).contains("ads_time"));
    }

    @Test
    public void splashWithAnEmptyAdListStillOpensMain() throws Exception {
        // The ad list this server returns is empty; the splash must still open the main screen.
        HttpServer server = TestSupport.emptyListServer();
        try {
            VideoMotionClient.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheChosenScreen() throws Exception {
        TestSupport.startServer();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits until an interstitial has loaded, so that showing it goes through the ad's
        // callback.
        TestSupport.idleUntil(() -> BaseActivity.interstitialAd != null);
        InterstitialAd ad = BaseActivity.interstitialAd;
        AdState.adEnabled = true;
        // Action 13 leads to the about screen, as the last assertion checks.
        activity.menuAction = 13;
        activity.showInterstitialAd();
        // Gets the callback set on the ad and reports a show failure; the chosen screen must still
        // open.
        Field callback = InterstitialAd.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((FullScreenContentCallback) callback.get(ad)).onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenStartedBeforeTheSplashReadsTheServerSetting() throws Exception {
        String setting = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        ContentServer server = ContentServer.start(Uri.parse(setting).getPort());
        try {
            // With no server URL set, a screen opened before the splash must read the URL from the
            // server_url resource.
            VideoMotionClient.serverUrl = null;
            File photo = TestSupport.photo(RuntimeEnvironment.getApplication().getCacheDir(), "first.png", 40, 40, Color.BLUE, Color.RED);
            ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class,
                    new Intent().putExtra(StringUtils.IMAGE_PATH, photo.getPath())).setup().get();
            TestSupport.idleUntil(() -> ((ImageView) editor.findViewById(R.id.iv_water_mark)).getDrawable() != null);
            // The watermark URL is built from that resource value.
            assertEquals(setting + "files/watermark_1.png", editor.appliedWaterMarkUrl);
        } finally {
            server.stop();
        }
    }

    @Test
    public void menuActionOpensItsScreenAndZeroOpensNothing() {
        TestSupport.startServer();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Action 0 means nothing is pending, so nothing opens.
        activity.menuAction = 0;
        activity.openSelectedScreen();
        assertNull(shadowOf(activity).getNextStartedActivity());

        MainScreenSubTemplateBackgroundData item = new MainScreenSubTemplateBackgroundData();
        activity.templates = new ArrayList<>();
        activity.templates.add(item);
        // These fields are passed to the portrait screen by action 1.
        activity.isBackground = true;
        activity.viewPagerPosition = 0;
        activity.menuAction = 1;
        activity.openSelectedScreen();
        Intent portrait = shadowOf(activity).getNextStartedActivity();
        assertEquals(PortraitActivity.class.getName(), portrait.getComponent().getClassName());
        ArrayList<MainScreenSubTemplateBackgroundData> sent = Parcels.unwrap(portrait.getParcelableExtra(StringUtils.TEMPLATES));
        assertEquals(1, sent.size());
        assertEquals(true, portrait.getBooleanExtra(StringUtils.IS_BACKGROUND, false));
    }
}
