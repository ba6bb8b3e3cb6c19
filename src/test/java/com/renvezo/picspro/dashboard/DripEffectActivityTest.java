/*
 * Robolectric tests for DripEffectActivity, run with native graphics so that bitmap pixels can be
 * read back and compared. Each test builds the activity from an intent that carries the path of a
 * photo generated in a temporary folder. It waits for the loader to hide, then drives the screen
 * through row clicks, bottom navigation selections and direct calls such as applyShapeMask,
 * onResourceReady and segmentImage. Effects, background categories and their layers come from the
 * server started before each test, and its base URL prefixes the expected effect URLs. The tap and
 * select helpers idle the main looper after acting, and awaitShape clears the shape view first so
 * that a later drawable proves a fresh mask.
 */
package com.renvezo.picspro.dashboard;

import static com.renvezo.picspro.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The drip screen, started with a photo as BaseActivity starts it after the main screen's Drip pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DripEffectActivityTest {
    /**
     * Colours of the generated photo. After the cut-out the tests expect PERSON at the photo's
     * centre and a fully transparent pixel near its corner.
     */
    private static final int BACKDROP = Color.WHITE;
    private static final int PERSON = Color.rgb(20, 40, 200);
    /**
     * Expected colours of the first Pastel background and of its second layer, read back both from
     * the background image and from the masked drip shape.
     */
    private static final int PASTEL_1 = Color.rgb(191, 19, 120);
    private static final int PASTEL_1_LAYER_2 = Color.rgb(109, 226, 242);

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so every test writes
     * its own photo.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The base URL ends with a slash, since paths such as "files/drip_1.png" are appended to it
     * directly.
     */
    private String server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Glide.tearDown drops Glide's singleton, so image loads and caches from one test cannot
        // carry into the next.
        Glide.tearDown();
    }

    /** BaseActivity's intent for menuAction 3, on a photo of the given size. */
    private Intent intent(int width, int height) throws Exception {
        // The photo is written with the requested size, so callers choose landscape, portrait or
        // square input.
        File photo = TestSupport.photo(folder.getRoot(), "photo.png", width, height, BACKDROP, PERSON);
        return new Intent(RuntimeEnvironment.getApplication(), DripEffectActivity.class)
                .putExtra(StringUtils.IMAGE_PATH, photo.getAbsolutePath());
    }

    /** Starts the screen on a landscape photo and waits for the cut-out. */
    private DripEffectActivity open() throws Exception {
        // setup() runs create, start, resume and visible. The wait needs both the hidden loader
        // and a non-null backgroundAdapter, so the background data has also arrived before a test
        // goes on.
        DripEffectActivity activity = Robolectric.buildActivity(DripEffectActivity.class, intent(400, 200)).setup().get();
        idleUntil(() -> activity.loaderView.getVisibility() == View.GONE && activity.backgroundAdapter != null);
        return activity;
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Returns null for an empty view; otherwise the cast assumes the drawable is a
        // BitmapDrawable.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void tap(View view) {
        // Idling after the click runs any work the click posted to the main thread before the
        // caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the list has laid out and bound that
        // row, so the helper waits first.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView backgroundPage(DripEffectActivity activity) {
        idleUntil(() -> activity.bgViewPager.getChildCount() > 0);
        // The pager's first child is taken as the current page's list of backgrounds.
        return (RecyclerView) activity.bgViewPager.getChildAt(0);
    }

    private static void select(DripEffectActivity activity, int menuId) {
        // setSelectedItemId goes through the navigation listener just as a user tap would, so the
        // panels switch.
        activity.bottomNavigationView.setSelectedItemId(menuId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the drip shape view shows a newly masked bitmap. */
    private static Bitmap awaitShape(DripEffectActivity activity, Runnable action) {
        // Clearing the drawable first means that a mask left by an earlier step cannot satisfy the
        // wait below.
        activity.shapeImage.setImageDrawable(null);
        action.run();
        idleUntil(() -> activity.shapeImage.getDrawable() != null);
        return bitmapOf(activity.shapeImage);
    }

    @Test
    public void opensOnThePhotoFittedAndCutOut() throws Exception {
        // Only create() runs here, so the loader can be checked as visible before start and resume
        // begin the work.
        ActivityController<DripEffectActivity> controller = Robolectric.buildActivity(DripEffectActivity.class, intent(400, 200)).create();
        DripEffectActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.loaderView.getVisibility());
        controller.start().resume().visible();
        idleUntil(() -> activity.loaderView.getVisibility() == View.GONE);
        Bitmap person = bitmapOf(activity.userImage);
        ViewGroup.LayoutParams box = activity.mainLayout.getLayoutParams();
        // For the 400x200 landscape photo the box takes the full mainWidth and half of it as
        // height; for example, a mainWidth of 1000 gives 1000x500, and the cut-out bitmap matches
        // that size.
        assertEquals(activity.mainWidth, box.width);
        assertEquals(activity.mainWidth / 2, box.height);
        assertEquals(box.width, person.getWidth());
        assertEquals(box.height, person.getHeight());
        assertEquals(PERSON, person.getPixel(box.width / 2, box.height / 2));
        // A pixel two in from the corner lies on the white backdrop, which the cut-out makes fully
        // transparent.
        assertEquals(0, Color.alpha(person.getPixel(2, 2)));
    }

    @Test
    public void landscapePortraitAndSquarePhotosFitThePreviewBox() throws Exception {
        DripEffectActivity activity = open();
        // Expected boxes: 600x300 gives mainWidth by mainWidth/2. 200x400 is fitted to
        // availableHeight; with 800, the scale 400/800 is 0.5, so the width is 200/0.5 = 400.
        // 300x300 gives mainWidth squared.
        int[][] photos = {{600, 300}, {200, 400}, {300, 300}};
        int[][] boxes = {{activity.mainWidth, activity.mainWidth / 2},
                {(int) (200 / (400 / (float) activity.availableHeight)), activity.availableHeight},
                {activity.mainWidth, activity.mainWidth}};
        for (int i = 0; i < photos.length; i++) {
            Bitmap photo = Bitmap.createBitmap(photos[i][0], photos[i][1], Bitmap.Config.ARGB_8888);
            activity.userImage.setImageDrawable(null);
            // Calling onResourceReady directly skips the image load and feeds the bitmap straight
            // into the fitting step; the transition is null.
            new DripEffectBitmapTask(activity).onResourceReady(photo, null);
            idleUntil(() -> activity.userImage.getDrawable() != null);
            assertEquals(boxes[i][0], activity.mainLayout.getLayoutParams().width);
            assertEquals(boxes[i][1], activity.mainLayout.getLayoutParams().height);
            assertEquals(boxes[i][1], bitmapOf(activity.userImage).getHeight());
        }
    }

    @Test
    public void theDripMaskKeepsTheBackgroundOnlyWhereTheEffectIsOpaque() throws Exception {
        DripEffectActivity activity = open();
        // A red 4x4 background is masked by a 2x3 effect. The result takes the effect's size, is
        // red where the effect is opaque, keeps about half alpha where the effect has alpha 128
        // (within 1), and is 0 where the effect pixel was never set.
        Bitmap background = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.RED);
        Bitmap effect = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        effect.setPixel(0, 0, Color.BLUE);
        effect.setPixel(1, 0, Color.argb(128, 0, 255, 0));
        activity.applyShapeMask(background, effect);
        Bitmap shape = bitmapOf(activity.shapeImage);
        assertEquals(2, shape.getWidth());
        assertEquals(3, shape.getHeight());
        assertEquals(Color.RED, shape.getPixel(0, 0));
        assertEquals(128, Color.alpha(shape.getPixel(1, 0)), 1);
        assertEquals(0, shape.getPixel(0, 1));
    }

    @Test
    public void theFirstEffectIsPreselectedAndATappedOneRemasksTheBackground() throws Exception {
        DripEffectActivity activity = open();
        // Three effects are served and the first is selected on open; its row shows the selection
        // marker.
        assertEquals(3, activity.dripEffectAdapter.getItemCount());
        assertEquals(server + "files/drip_1.png", activity.selectedEffect);
        RecyclerView list = activity.dripEffectRecyclerView;
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_selected_layout).getVisibility());

        // A background is picked first, so the mask has a colour whose presence or absence can be
        // read in the shape.
        select(activity, R.id.menu_background);
        Bitmap first = awaitShape(activity, () -> row(backgroundPage(activity), 0).performClick());
        select(activity, R.id.menu_drip);
        Bitmap shape = awaitShape(activity, () -> row(list, 2).performClick());
        assertEquals(server + "files/drip_3.png", activity.selectedEffect);
        // Row 0 is rebound after the tap, so its marker is waited on rather than read at once.
        idleUntil(() -> row(list, 0).findViewById(R.id.rl_selected_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.rl_selected_layout).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_selected_layout).getVisibility());
        // drip_1 is opaque in its top half, drip_3 in its bottom half.
        assertEquals(PASTEL_1, first.getPixel(10, 10));
        // At (10,10) drip_1 kept the colour, while drip_3 leaves it fully transparent; at (10,50)
        // drip_3 shows the background.
        assertEquals(0, Color.alpha(shape.getPixel(10, 10)));
        assertEquals(PASTEL_1, shape.getPixel(10, 50));
    }

    @Test
    public void backgroundCategoriesBecomeTabsAndATabChangeReloadsItsItems() throws Exception {
        DripEffectActivity activity = open();
        // Each served category becomes one tab and one pager page, and layerList starts with the
        // first category's items.
        assertEquals(2, activity.bgTabLayout.getTabCount());
        assertEquals("Pastel", activity.bgTabLayout.getTabAt(0).getText());
        assertEquals("Bold", activity.bgTabLayout.getTabAt(1).getText());
        assertEquals(2, activity.bgViewPager.getAdapter().getCount());
        assertEquals(5101, activity.layerList.get(0).getId());

        // Selecting the Bold tab fetches that category's items, which replace layerList.
        activity.bgTabLayout.getTabAt(1).select();
        idleUntil(() -> activity.layerList.size() == 2 && activity.layerList.get(0).getId() == 5201);
        // A reply for a tab left before it arrived is dropped.
        activity.bgTabLayout.getTabAt(0).select();
        activity.bgTabLayout.getTabAt(1).select();
        // After a quick switch away and back, only the reply for the current tab is applied, so
        // the counts and the page index still reflect Bold.
        TestSupport.idleUntilRepliesHandled();
        assertEquals(2, activity.layerList.size());
        assertEquals(2, activity.layerSelections.size());
        assertEquals(1, activity.bgViewPager.getCurrentItem());
        assertEquals(2, activity.backgroundAdapter.getItemCount());
    }

    @Test
    public void aBackgroundShowsBehindAndInTheDripAndItsLayersReplaceIt() throws Exception {
        DripEffectActivity activity = open();
        select(activity, R.id.menu_background);
        RecyclerView page = backgroundPage(activity);
        // Tapping the first background sets it behind the person and inside the drip shape, marks
        // its row, and opens the layer panel with its two layers.
        Bitmap shape = awaitShape(activity, () -> row(page, 0).performClick());
        assertEquals(PASTEL_1, bitmapOf(activity.bgImage).getPixel(1, 1));
        assertEquals(PASTEL_1, shape.getPixel(10, 10));
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.rl_selected_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.layerBgLayout.getVisibility());
        assertEquals(2, activity.layerAdapter.getItemCount());

        // Picking the second layer replaces the colour in both the background image and the masked
        // shape.
        shape = awaitShape(activity, () -> row(activity.layerRecyclerView, 1).performClick());
        assertEquals(PASTEL_1_LAYER_2, bitmapOf(activity.bgImage).getPixel(1, 1));
        assertEquals(PASTEL_1_LAYER_2, shape.getPixel(10, 10));

        // Removing the layer panel hides it and shows layerImage; tapping layerImage brings the
        // panel back and makes that button invisible.
        tap(activity.findViewById(R.id.iv_remove_layer));
        assertEquals(View.GONE, activity.layerBgLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.layerImage.getVisibility());
        tap(activity.layerImage);
        assertEquals(View.VISIBLE, activity.layerBgLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.layerImage.getVisibility());
    }

    @Test
    public void aColourSwatchFillsTheBackgroundAndTheDripShape() throws Exception {
        DripEffectActivity activity = open();
        select(activity, R.id.menu_color);
        // The third swatch, at row 2, is expected to be R.color.red.
        int red = activity.getColor(R.color.red);
        Bitmap shape = awaitShape(activity, () -> row(activity.colorRecyclerView, 2).performClick());
        assertEquals(red, ((ColorDrawable) activity.bgImage.getBackground()).getColor());
        assertEquals(red, shape.getPixel(10, 10));
        // The colour background is also written to backgroundFilePath; the test checks that file's
        // width and a pixel inside it.
        Bitmap saved = BitmapFactory.decodeFile(activity.backgroundFilePath);
        assertEquals(1042, saved.getWidth());
        assertEquals(red, saved.getPixel(500, 700));
        assertEquals(View.VISIBLE, row(activity.colorRecyclerView, 2).findViewById(R.id.selection_shape).getVisibility());
    }

    @Test
    public void bottomNavigationSwitchesThePanels() throws Exception {
        DripEffectActivity activity = open();
        View[] panels = {activity.dripEffectLayout, activity.backgroundLayout, activity.colorEffectLayout};
        int[] items = {R.id.menu_background, R.id.menu_color, R.id.menu_drip};
        // shown[i] is the index in panels that item i must show: background gives 1, colour gives
        // 2 and drip gives 0. Every other panel must be GONE.
        int[] shown = {1, 2, 0};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == shown[i] ? View.VISIBLE : View.GONE, panels[p].getVisibility());
            }
        }
    }

    @Test
    public void editSavesThePreviewAndOpensTheEditor() throws Exception {
        // A portrait 200x400 photo. Edit is tapped before start, while the cut-out is not ready,
        // so only the please-wait toast appears and no activity is started.
        ActivityController<DripEffectActivity> controller = Robolectric.buildActivity(DripEffectActivity.class, intent(200, 400)).create();
        DripEffectActivity activity = controller.get();
        tap(activity.findViewById(R.id.tv_edit));
        assertEquals(activity.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        controller.start().resume().visible();
        idleUntil(() -> activity.loaderView.getVisibility() == View.GONE && activity.backgroundAdapter != null);

        select(activity, R.id.menu_color);
        // Picking red gives the saved preview a known background colour to check outside the
        // person.
        awaitShape(activity, () -> row(activity.colorRecyclerView, 2).performClick());
        tap(activity.findViewById(R.id.tv_edit));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra(StringUtils.IMAGE_PATH));
        assertEquals(activity.mainLayout.getWidth(), saved.getWidth());
        // A point of the person that the drip shape leaves clear
        Bitmap shape = bitmapOf(activity.shapeImage);
        int w = saved.getWidth(), h = saved.getHeight(), found = 0;
        // Scans the middle half of the width and the middle quarter of the height, 2 pixels in
        // from each edge. Each point is mapped to shape coordinates, and where all four neighbours
        // in the shape are 0, no drip covers it, so the saved pixel must be PERSON. At least one
        // such point is required.
        for (int y = h * 3 / 8 + 2; y < h * 5 / 8 - 2; y++) {
            for (int x = w / 4 + 2; x < w * 3 / 4 - 2; x++) {
                int sx = x * shape.getWidth() / w, sy = y * shape.getHeight() / h;
                if ((shape.getPixel(sx - 1, sy) | shape.getPixel(sx + 1, sy) | shape.getPixel(sx, sy - 1) | shape.getPixel(sx, sy + 1)) == 0) {
                    assertEquals(PERSON, saved.getPixel(x, y));
                    found++;
                }
            }
        }
        assertTrue(found > 0);
        // A pixel near the bottom-left corner shows the red background, not the photo's backdrop.
        assertEquals(activity.getColor(R.color.red), saved.getPixel(2, saved.getHeight() - 3));

        tap(activity.findViewById(R.id.iv_cross));
        // The cross button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorStatusesEndTheEffectAndBackgroundLoadsWithTheProgressBarHidden() throws Exception {
        // Pointing the client at an unknown path makes the effect and background requests fail
        // with error statuses.
        VideoMotionClient.serverUrl = server + "missing/";
        DripEffectActivity activity = Robolectric.buildActivity(DripEffectActivity.class, intent(400, 200)).setup().get();
        idleUntil(() -> activity.loaderView.getVisibility() == View.GONE && activity.progressBar.getVisibility() == View.GONE);
        assertNull(activity.selectedEffect);
        // fetchBackgroundData is called again directly, to check that a failed background load
        // also hides the progress bar and adds no tabs.
        activity.fetchBackgroundData();
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.bgTabLayout.getTabCount());
    }

    @Test
    public void aFailedCutOutHidesTheLoaderAndSaysFail() throws Exception {
        DripEffectActivity activity = open();
        activity.loaderView.setVisibility(View.VISIBLE);
        Bitmap unreadable = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A recycled bitmap cannot be read, so segmentImage fails; the loader must still hide and
        // a "Fail" toast must appear.
        unreadable.recycle();
        DripEffectActivity.segmentImage(activity, unreadable);
        idleUntil(() -> activity.loaderView.getVisibility() == View.GONE);
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
    }
}
