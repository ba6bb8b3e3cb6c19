/*
 * Drives the main screen's settings entry and every settings row under Robolectric. Each row is
 * checked by the intent it starts, not by opening that intent's target. Helpers from CoreStartTest
 * do the clicking and fetch the next started intent. The settings and about screens are then built
 * from the intents the app produced, so they receive the same extras a real launch passes.
 */
package com.renvezo.picspro;

import static com.renvezo.picspro.CoreStartTest.click;
import static com.renvezo.picspro.CoreStartTest.nextStarted;
import static com.renvezo.picspro.CoreStartTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvezo.picspro.dashboard.AboutActivity;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The settings entry of the main screen, the settings rows and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class CoreSettingsTest {

    /**
     * Starts the main screen, taps its settings entry and returns the intent that tap fired,
     * failing if it does not target the settings activity.
     */
    private static Intent settingsFromMain() {
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.tv_settings));
        Intent settings = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        return settings;
    }

    private static Intent tap(SettingActivity activity, int row) {
        // Moves the looper 1600 ms ahead before each tap, past the 1500 ms click debounce, so the
        // tap is not ignored as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        click(activity.findViewById(row));
        return nextStarted(activity);
    }

    @Test
    public void settingsRowsOpenTheirPagesAndAboutShowsTheVersion() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, settingsFromMain()).setup().get();
        assertEquals("1.2.1", ((TextView) activity.findViewById(R.id.tv_current_version)).getText().toString());

        // Check update and rate both open this store listing, and the share row sends it as its
        // text.
        String store = "https://play.google.com/store/apps/details?id=com.renvezo.picspro";
        assertEquals(store, tap(activity, R.id.rl_check_update).getDataString());
        assertTrue(tap(activity, R.id.rl_privacy_policy).getDataString().endsWith("privacypolicy.htm"));
        assertEquals(store, tap(activity, R.id.rl_rate_this_app).getDataString());
        Intent share = tap(activity, R.id.rl_share_this_app);
        // The share is wrapped in a chooser; the actual share intent is its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, text.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(tap(activity, R.id.rl_more_apps).getDataString().contains("/store/apps/dev?id="));
        Intent mail = tap(activity, R.id.rl_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // ACTION_SENDTO with a bare mailto: URI leaves only mail apps as handlers.
        assertEquals("mailto:", mail.getDataString());
        Intent about = tap(activity, R.id.rl_about_app);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Built from the intent the about row started, so the screen receives the same extras and
        // shows the same version.
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("1.2.1", ((TextView) aboutScreen.findViewById(R.id.tv_version_code)).getText().toString());

        // Waits past the debounce again, since the about row was tapped last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }
}
