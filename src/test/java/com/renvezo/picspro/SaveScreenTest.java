/*
 * Exercises the save screen that follows the editor. It starts with a watermarked image in the
 * external folder and a clean copy in the cache, and it swaps in the clean copy only after an ad.
 * Ad behaviour is steered through two static test switches on the ad library, reward and
 * interstitial failure, so they are reset in setUp, tearDown or finally. assertSavedClean sets out
 * the end state both ad paths must reach. The watermarked file is gone, the clean pixels are saved
 * in the external folder and recorded in the database, and that new file is used for sharing.
 */
package com.renvezo.picspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.SaveActivity;
import com.renvezo.picspro.dashboard.SaveActivityCallback;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The save screen: the shown image, Back and Home, the shares, and the watermark-free save behind its ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File watermarked;
    private SaveActivity activity;

    @Before
    public void setUp() throws Exception {
        SaveSupport.resetLibraries();
        // Reward is off by default, so clicking the watermark button earns nothing unless a test
        // turns it on.
        RewardedAd.setRewardForTests(false);
        // A red image sits in the external folder where creations are stored, and a green one in
        // the cache, so the pixel colour shows which file ended up saved.
        watermarked = TestSupport.photo(new File(Utiles.getExternalDirectoryPath(context)), "100.png", 40, 40, Color.RED, Color.WHITE);
        File clean = TestSupport.photo(new File(Utiles.getCacheDirectoryPath(context)), "100helo.png", 40, 40, Color.GREEN, Color.WHITE);
        // The extras the editor's save sends (BaseActivity case 16).
        Intent intent = new Intent(context, SaveActivity.class)
                .putExtra(StringUtils.WATER_MARK_PATH, clean.getAbsolutePath())
                .putExtra(StringUtils.WITHOUT_WATER_MARK, watermarked.getAbsolutePath());
        activity = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        RewardedAd.setRewardForTests(false);
    }

    @Test
    public void showsImageBackClosesHomeOpensMain() {
        TestSupport.idleUntil(() -> ((ImageView) activity.findViewById(R.id.iv_image)).getDrawable() != null);
        SaveSupport.click(activity, R.id.rl_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home must start the main screen with exactly NEW_TASK and CLEAR_TASK, which clears the
        // existing task beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        SaveSupport.click(activity, R.id.rl_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesToInstalledAppsElseToastsAndMoreOpensChooser() {
        // Only two share targets are registered as installed; the third button shows a toast
        // instead.
        SaveSupport.install("com.whatsapp");
        SaveSupport.install("com.facebook.katana");
        SaveSupport.click(activity, R.id.iv_whatsApp);
        SaveSupport.assertShared(activity, "com.whatsapp", "100.png");
        SaveSupport.click(activity, R.id.iv_facebook);
        SaveSupport.assertShared(activity, "com.facebook.katana", "100.png");
        SaveSupport.click(activity, R.id.iv_instaGram);
        assertEquals("Instagram is not installed.", ShadowToast.getTextOfLatestToast());
        // Null shows that the tap on the missing app started no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        SaveSupport.click(activity, R.id.iv_more);
        SaveSupport.assertShared(activity, null, "100.png");
    }

    @Test
    public void watermarkButtonShowsOnlyOnceTheRewardedAdHasLoaded() {
        InterstitialAd.setFailLoadsForTests(true);
        try {
            // Only create() runs, so the state before the rewarded ad loads can be read.
            // Interstitial loads fail, and interstitialAd2 stays null, so the button is expected
            // to become visible from the rewarded ad alone.
            SaveActivity fresh = Robolectric.buildActivity(SaveActivity.class, activity.getIntent()).create().get();
            assertEquals(View.INVISIBLE, fresh.findViewById(R.id.ll_water_mark).getVisibility());
            TestSupport.idleUntil(() -> fresh.rewardedAd != null);
            assertNull(fresh.interstitialAd2);
            assertEquals(View.VISIBLE, fresh.findViewById(R.id.ll_water_mark).getVisibility());
        } finally {
            InterstitialAd.setFailLoadsForTests(false);
        }
    }

    @Test
    public void rewardedAdSavesTheCleanCopyOnlyOnceItsRewardWasEarned() {
        TestSupport.idleUntil(() -> activity.rewardedAd != null);
        SaveSupport.click(activity, R.id.ll_water_mark);
        // Without a reward, the click saves nothing: the path is unchanged, the folder still holds
        // one file, and the database has no row.
        assertFalse(activity.saved);
        assertEquals(watermarked.getAbsolutePath(), activity.imagePath7);
        assertEquals(1, new File(Utiles.getExternalDirectoryPath(context)).list().length);
        assertEquals(0, SaveSupport.recordedPaths(context).length);

        // The second click, with the reward earned, performs the save.
        RewardedAd.setRewardForTests(true);
        SaveSupport.click(activity, R.id.ll_water_mark);
        TestSupport.idleUntil(() -> activity.saved);
        assertSavedClean();
    }

    @Test
    public void fallbackInterstitialSavesCleanCopyWhenRewardedAdFailsToLoad() {
        TestSupport.idleUntil(() -> activity.rewardedAd != null);
        // Simulates the rewarded ad failing to load; the callback is expected to load a fallback
        // interstitial, and the button then saves through it without any reward.
        activity.interstitialAd2 = null;
        new SaveActivityCallback(activity).onAdFailedToLoad(new LoadAdError());
        TestSupport.idleUntil(() -> activity.interstitialAd2 != null);
        SaveSupport.click(activity, R.id.ll_water_mark);
        TestSupport.idleUntil(() -> activity.saved);
        assertSavedClean();
    }

    @Test
    public void aMissingCleanCopyKeepsTheWatermarkedImage() {
        // Deletes the file passed as the clean copy; even after a rewarded click, the watermarked
        // image must stay, and nothing may be recorded.
        new File(activity.waterMarkPath).delete();
        TestSupport.idleUntil(() -> activity.rewardedAd != null);
        RewardedAd.setRewardForTests(true);
        SaveSupport.click(activity, R.id.ll_water_mark);
        assertTrue(watermarked.exists());
        assertEquals(watermarked.getAbsolutePath(), activity.imagePath7);
        assertEquals(0, SaveSupport.recordedPaths(context).length);
    }

    private void assertSavedClean() {
        assertNotEquals(watermarked.getAbsolutePath(), activity.imagePath7);
        assertFalse(watermarked.exists());
        // The saved file lands in the external folder under a new path, and its green pixel shows
        // the content came from the clean copy.
        assertEquals(new File(Utiles.getExternalDirectoryPath(context)), new File(activity.imagePath7).getParentFile());
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(activity.imagePath7).getPixel(0, 0));
        assertEquals(activity.imagePath7, SaveSupport.recordedPaths(context)[0]);
        assertEquals("Saved successfully...", ShadowToast.getTextOfLatestToast());
        // The button is hidden again once the clean copy is saved.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_water_mark).getVisibility());
        SaveSupport.click(activity, R.id.iv_more);
        // Sharing after the save uses the new file's name.
        SaveSupport.assertShared(activity, null, new File(activity.imagePath7).getName());
    }
}
