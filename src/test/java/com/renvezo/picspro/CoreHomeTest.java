/*
 * Robolectric tests that start the app through helpers of CoreStartTest and drive the main screen
 * with clicks. Assertions read the Intents the activity starts, the home fragment's adapters and
 * slide list, and view visibility. Asynchronous loads are awaited with loaded and
 * TestSupport.idleUntil, each given the condition to reach.
 */
package com.renvezo.picspro;

import static com.renvezo.picspro.CoreStartTest.click;
import static com.renvezo.picspro.CoreStartTest.home;
import static com.renvezo.picspro.CoreStartTest.loaded;
import static com.renvezo.picspro.CoreStartTest.nextStarted;
import static com.renvezo.picspro.CoreStartTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvezo.picspro.adapter.TopSliderClickListener;
import com.renvezo.picspro.dashboard.DripEffectActivity;
import com.renvezo.picspro.dashboard.ImageAutoCutActivity;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.MyCreationActivity;
import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.dashboard.PortraitActivity;
import com.renvezo.picspro.dashboard.SplashScreenActivity;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.model.TopSlideCategoryModel;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** What the main screen does, each from the app's start against the content server. */
@RunWith(RobolectricTestRunner.class)
public class CoreHomeTest {

    /**
     * Checks that the intent opens PortraitActivity on the first pager page with the expected
     * background flag, then returns its parcelled media list. The flag's default is the opposite
     * of the expected value, so a missing extra fails.
     */
    private static ArrayList<MainScreenSubTemplateBackgroundData> portrait(Intent intent, boolean background) {
        assertEquals(PortraitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(background, intent.getBooleanExtra(StringUtils.IS_BACKGROUND, !background));
        assertEquals(0, intent.getIntExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, -1));
        return Parcels.unwrap(intent.getParcelableExtra(StringUtils.TEMPLATES));
    }

    private static void tapFirst(Activity activity, int grid) {
        RecyclerView list = activity.findViewById(grid);
        // Measuring the list and laying it out at 1080 by 4000 px makes the RecyclerView create
        // its first row, which getChildAt(0) then returns for the click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        click(list.getChildAt(0));
    }

    private static View slide(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.imageSlider)).getChildAt(0);
    }

    private static int slideId(View slide) {
        // The slide's id comes from its click listener, a TopSliderClickListener whose model is
        // the category it opens.
        return ((TopSliderClickListener) shadowOf(slide).getOnClickListener()).model.getId();
    }

    @Test
    public void sliderShowsTemplatesThenBackgroundsCyclesAndOpensTappedCategory() {
        MainActivity activity = startMain().get();
        TemplateBackgroundFragment home = home(activity);
        // The slider fills asynchronously, so the test first waits for a slide view.
        TestSupport.idleUntil(() -> slide(activity) != null);
        // Expected order: template categories 11 to 13, then background categories 1 to 3, so
        // isBackground is true from index 3.
        int[] ids = {11, 12, 13, 1, 2, 3};
        for (int i = 0; i < ids.length; i++) {
            TopSlideCategoryModel slide = home.topSlideCategories.get(i);
            assertEquals(ids[i], slide.getId());
            assertEquals(i >= 3, slide.isBackground());
        }
        assertEquals(11, slideId(slide(activity)));
        TestSupport.idleUntil(() -> {
            // Advances the main looper's clock by 500 ms per check until the slider has moved from
            // category 11 to 12.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return slideId(slide(activity)) == 12;
        });

        // Tapping the slide now showing opens category 12's templates, whose first media id in the
        // served data is 1201.
        click(slide(activity));
        ArrayList<MainScreenSubTemplateBackgroundData> media = portrait(nextStarted(activity), false);
        assertEquals(1201, media.get(0).getId());
    }

    @Test
    public void categoryCardsOfBothTabsOpenPortraitWithTheirMedia() {
        MainActivity activity = startMain().get();
        TemplateBackgroundFragment home = home(activity);
        tapFirst(activity, R.id.rl_template_recy);
        // The first template card opens a list whose first media id is 1101.
        assertEquals(1101, portrait(nextStarted(activity), false).get(0).getId());

        // Switching tabs shows the background grid and hides the template grid; the wait for three
        // items lets the backgrounds arrive.
        click(activity.findViewById(R.id.ll_background));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_background_recy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_template_recy).getVisibility());
        loaded(() -> home.backgroundAdapter.getItemCount() == 3);
        tapFirst(activity, R.id.rl_background_recy);
        // The first background card opens with the background flag set and media id 101.
        assertEquals(101, portrait(nextStarted(activity), true).get(0).getId());
    }

    @Test
    public void aRecreatedViewShowsEachTemplateAndBackgroundOnce() {
        MainActivity activity = startMain().get();
        TemplateBackgroundFragment home = home(activity);
        click(activity.findViewById(R.id.ll_background));
        loaded(() -> home.backgroundAdapter.getItemCount() == 3);

        // Detaching and attaching the fragment destroys and rebuilds its view.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        loaded(() -> home.templateAdapter.getItemCount() > 0 && slide(activity) != null);
        // Counts equal to the first load (3 templates, 6 slides, 3 backgrounds) show that the
        // rebuilt view replaced the lists rather than adding to them.
        assertEquals(3, home.templateAdapter.getItemCount());
        assertEquals(6, home.topSlideCategories.size());
        click(activity.findViewById(R.id.ll_background));
        loaded(() -> home.backgroundAdapter.getItemCount() > 0);
        assertEquals(3, home.backgroundAdapter.getItemCount());
    }

    @Test
    public void tabTapsAreIgnoredWhileLoading() {
        MainActivity activity = startMain().get();
        // A visible spinner card stands for a load in progress; the background tap must then leave
        // the background grid hidden.
        TemplateBackgroundFragment.spinKitCard.setVisibility(View.VISIBLE);
        home(activity).onClickBackground();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_background_recy).getVisibility());
    }

    @Test
    public void myCreativityShowsWhenCreationsExistAndOpensThem() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        View entry = activity.findViewById(R.id.ll_my_creativity);
        assertEquals(View.GONE, entry.getVisibility());
        // A file in the creations folder counts as a creation; pausing and resuming make the
        // screen check again.
        assertTrue(new File(Utiles.getExternalDirectoryPath(activity), "creation.png").createNewFile());
        controller.pause().resume();
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        assertEquals(MyCreationActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void noConnectionShowsPanelAndTapRetries() {
        // The server is started here directly, and the splash screen runs only to capture the
        // Intent it sends to the main screen.
        TestSupport.startServer();
        Intent main = nextStarted(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Dropping the active network before MainActivity is created makes its first connectivity
        // check fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TemplateBackgroundFragment home = home(activity);
        View panel = activity.findViewById(R.id.ll_internet_connection);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.data_layout).getVisibility());

        // Restoring the saved network and tapping the panel retries: the panel hides and the three
        // templates load.
        shadowOf(manager).setActiveNetworkInfo(network);
        click(panel);
        assertEquals(View.GONE, panel.getVisibility());
        loaded(() -> home.templateAdapter.getItemCount() == 3);
    }

    @Test
    public void bottomNavigationPicksPhotoAndOpensItsScreen() throws Exception {
        MainActivity activity = startMain().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        ShadowActivity shadow = shadowOf(activity);
        // A 40 by 40 px picture in the cache folder serves as the picked photo.
        File photo = TestSupport.photo(activity.getCacheDir(), "pick.png", 40, 40, 0xFFFFFFFF, 0xFF0000FF);

        navigation.setSelectedItemId(R.id.menu_cutout);
        // The first selection asks for the photo permission instead of opening the picker; after
        // the grant, the loop's selections reach the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        shadow.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A leftover value that every successful pick must clear.
        StringUtils.BG_IMAGE = "left from an earlier portrait";

        int[] menus = {R.id.menu_cutout, R.id.menu_drip, R.id.menu_neon};
        Class<?>[] screens = {ImageAutoCutActivity.class, DripEffectActivity.class, NeonEffectActivity.class};
        for (int i = 0; i < menus.length; i++) {
            // Each selection comes 1.6 s of looper time after the previous one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            navigation.setSelectedItemId(menus[i]);
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
            // Request codes are 100, 200 and 300 for cut-out, drip and neon.
            assertEquals((i + 1) * 100, pick.requestCode);
            shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            // A cancelled pick starts nothing; an OK result with the photo starts the matching
            // screen with the photo's absolute path.
            assertNull(shadow.getNextStartedActivity());
            shadow.receiveResult(pick.intent, Activity.RESULT_OK, TestSupport.pick(photo));
            Intent screen = nextStarted(activity);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(photo.getAbsolutePath(), screen.getStringExtra(StringUtils.IMAGE_PATH));
            assertNull(StringUtils.BG_IMAGE);
        }

        TemplateBackgroundFragment before = home(activity);
        // Returning to the images tab puts a new home fragment in place of the old one.
        navigation.setSelectedItemId(R.id.menu_images);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, home(activity));
    }

    @Test
    public void backShowsExitDialogWhoseNoClosesAndYesLeaves() {
        MainActivity activity = startMain().get();
        // The native ad container is shown and holds exactly one view.
        assertEquals(View.VISIBLE, activity.nativeAdContainer.getVisibility());
        assertEquals(1, activity.nativeAdContainer.getChildCount());

        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // No closes the dialog and keeps the activity open; Yes closes it and finishes the
        // activity.
        click(activity.exitDialog.findViewById(R.id.tv_no));
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(activity.exitDialog.findViewById(R.id.tv_yes));
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
