/*
 * Drives the auto cut-out activity against the shared content server and checks the real pixels of
 * its layers. Native graphics mode makes the bitmaps hold real colours. The fixed 360x640 mdpi
 * screen makes the frame sizes come out as exact pixel counts. Each test opens the activity on a
 * generated photo, with a blue square in the middle of a red background, and waits until the
 * cut-out has loaded. Tests then set preset paths, click panels, tap strip items or point the
 * client at a wrong URL. The static preset paths and Glide are reset before each test so that one
 * test's images never reach the next.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/** The auto cut-out screen: the cut-out, its presets, frame sizing, panels, Edit and error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AutocutCutoutTest {
    private File dir;

    /**
     * The server is started once per run and shared, and each call re-points VideoMotionClient at
     * it.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        // Glide.tearDown drops Glide and its caches, so no image loaded in an earlier test can be
        // shown again.
        Glide.tearDown();
        // These three statics are read when the activity starts, so a value left by an earlier
        // test would change which panels appear.
        StringUtils.BG_IMAGE = null;
        StringUtils.BACK_IMAGE = null;
        StringUtils.TOP_IMAGE = null;
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    /** A red photo with a blue person in the middle, opened with the intent BaseActivity sends for it. */
    private ImageAutoCutActivity start(int width, int height) throws Exception {
        // The blue square's side is half the shorter edge, centred. For 120x160 it is 60 pixels,
        // covering x 30 to 89 and y 50 to 109, so (60,80) is blue and (3,3) is red.
        File photo = TestSupport.photo(dir, "me.png", width, height, Color.RED, Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAutoCutActivity.class)
                .putExtra(StringUtils.IMAGE_PATH, photo.getAbsolutePath());
        ImageAutoCutActivity activity = Robolectric.buildActivity(ImageAutoCutActivity.class, intent).setup().get();
        // The cut-out is set asynchronously, so the test waits for both the drawable and the
        // hidden loader before it reads any pixels.
        TestSupport.idleUntil(() -> activity.userImage.getDrawable() != null && activity.loaderLayout.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Passing the same colour as the background and the subject gives a single-colour image.
     */
    private static File solid(String name, int width, int height, int colour) throws Exception {
        return TestSupport.photo(RuntimeEnvironment.getApplication().getCacheDir(), name, width, height, colour, colour);
    }

    /**
     * The coordinates are in the view's bitmap, not on the screen, and the cast assumes the
     * drawable is a BitmapDrawable.
     */
    private static int pixel(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** Taps the item at the position of a strip of the pager (every page shows the same adapter). */
    private static void tapItem(ViewGroup pager, int position) {
        // A one-element array lets the lambda keep the strip it found for use after the wait.
        RecyclerView[] strip = new RecyclerView[1];
        // The wait lasts until a shown strip exists and has laid out a holder at the position.
        // Off-screen pages share the adapter, so find skips them by requiring isShown.
        TestSupport.idleUntil(() -> (strip[0] = find(pager)) != null && strip[0].findViewHolderForAdapterPosition(position) != null);
        View item = strip[0].findViewHolderForAdapterPosition(position).itemView;
        (item.hasOnClickListeners() ? item : item.findViewById(R.id.iv_bg_image)).performClick();
    }

    /**
     * This is a depth-first search that returns the first shown RecyclerView. A RecyclerView that
     * is not shown returns null at once, and its children are not searched.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return view.isShown() ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPickedPhotoAloneHasItsPersonCutOutAndOffersAllPanels() throws Exception {
        ImageAutoCutActivity activity = start(120, 160);
        ImageView person = activity.userImage;
        // Alpha 0 in the corner means the red background was cut away; the blue centre stays.
        assertEquals(0, Color.alpha(pixel(person, 3, 3)));
        assertEquals(Color.BLUE, pixel(person, 60, 80));
        assertEquals(View.VISIBLE, activity.layoutBackground.getVisibility());
        assertEquals(View.VISIBLE, activity.layoutGallery.getVisibility());
        assertEquals(View.VISIBLE, activity.layoutTemplate.getVisibility());
    }

    @Test
    public void aBackgroundPresetFillsTheFrameAtItsAspectRatioUnderThePerson() throws Exception {
        // The 656x328 background has a 2:1 ratio, so the expected frame is 328 wide and 164 high.
        StringUtils.BG_IMAGE = solid("bg.png", 656, 328, Color.GREEN).getPath();
        ImageAutoCutActivity activity = start(200, 100);

        assertEquals(328, activity.mainLayout.getLayoutParams().width);
        assertEquals(164, activity.mainLayout.getLayoutParams().height);
        assertEquals(Color.GREEN, pixel(activity.bgImage, 10, 10));
        assertEquals(Color.BLUE, pixel(activity.userImage, 100, 50));
        assertEquals(View.VISIBLE, activity.layoutGallery.getVisibility());
        // With a background preset, the gallery panel stays but the template panel is hidden.
        assertEquals(View.GONE, activity.layoutTemplate.getVisibility());
    }

    @Test
    public void aTemplatePresetPutsBackUnderAndTopOverThePerson() throws Exception {
        StringUtils.BACK_IMAGE = solid("back.png", 100, 100, Color.GREEN).getPath();
        // Using TRANSPARENT as the subject colour gives a yellow frame with a clear centre, so the
        // person shows through the top layer.
        StringUtils.TOP_IMAGE = TestSupport.photo(dir, "top.png", 100, 100, Color.YELLOW, Color.TRANSPARENT).getPath();
        ImageAutoCutActivity activity = start(100, 100);

        assertEquals(Color.GREEN, pixel(activity.bgImage, 50, 50));
        assertEquals(Color.YELLOW, pixel(activity.upperImage, 2, 2));
        assertEquals(0, Color.alpha(pixel(activity.upperImage, 50, 50)));
        assertEquals(Color.BLUE, pixel(activity.userImage, 50, 50));
        assertEquals(View.GONE, activity.layoutBackground.getVisibility());
        assertEquals(View.VISIBLE, activity.threeLayerLayout.getVisibility());
    }

    @Test
    public void theFrameFollowsPortraitAndSquareBackgrounds() throws Exception {
        ImageAutoCutActivity activity = start(100, 100);
        // Each row gives the background width, the background height, the expected frame width and
        // the expected frame height. A 170x680 background (1:4) gives 85x340, and a square gives
        // 320x320.
        int[][] cases = {{170, 680, 85, 340}, {100, 100, 320, 320}};
        for (int[] c : cases) {
            // A distinct file name per case keeps a second load from reading the first case's
            // file.
            activity.loadBackgroundBitmap(solid("bg" + c[0] + "x" + c[1] + ".png", c[0], c[1], Color.GREEN).getPath());
            // Loading is asynchronous, so the test waits on the width and then checks the height
            // once it has changed.
            TestSupport.idleUntil(() -> activity.mainLayout.getLayoutParams().width == c[2]);
            assertEquals(c[3], activity.mainLayout.getLayoutParams().height);
        }
    }

    /** Opens the Background panel once its categories are listed. */
    private static void openBackgroundPanel(ImageAutoCutActivity activity) {
        // The click waits until three category tabs and the first category's two items have
        // arrived and the loader is hidden.
        TestSupport.idleUntil(() -> activity.bgTabLayout.getTabCount() == 3 && activity.backgroundItems.size() == 2
                && activity.loaderLayout.getVisibility() == View.GONE);
        activity.findViewById(R.id.rl_bg_image_layout).performClick();
    }

    /** Taps the panel's first item and checks that its unzipped image becomes the background. */
    private static void tapFirstBackground(ImageAutoCutActivity activity) {
        tapItem(activity.bgViewPager, 0);
        TestSupport.idleUntil(() -> activity.bgImage.getDrawable() != null && activity.loaderLayout.getVisibility() == View.GONE);
        // Unzipped items sit in folders named by item id, and the first background item's id is
        // 101.
        File unzipped = new File(Utiles.unZipBackgroundDataDirectoryPath(activity) + "101", "background.png");
        Bitmap expected = BitmapFactory.decodeFile(unzipped.getPath());
        // Only the top-left pixel is compared, checking that the shown bitmap comes from the
        // unzipped file.
        assertEquals(expected.getPixel(0, 0), pixel(activity.bgImage, 0, 0));
    }

    @Test
    public void backgroundPanelListsCategoriesAndATappedItemBecomesTheBackground() throws Exception {
        ImageAutoCutActivity activity = start(100, 100);
        openBackgroundPanel(activity);
        tapFirstBackground(activity);

        activity.bgTabLayout.getTabAt(1).select();
        // The second tab's items start at id 201, which tells them apart from the first tab's.
        TestSupport.idleUntil(() -> activity.backgroundItems.size() == 2 && activity.backgroundItems.get(0).getId() == 201);
        // A reply for a tab left before it arrived is dropped.
        activity.bgTabLayout.getTabAt(0).select();
        activity.bgTabLayout.getTabAt(1).select();
        // The test waits until no call is running or queued and the posted replies have run, so
        // the count is read after the late reply for the first tab.
        TestSupport.idleUntilRepliesHandled();
        assertEquals(2, activity.backgroundItems.size());
    }

    @Test
    public void theBackgroundPanelWorksAgainAfterARotationWithItOpen() throws Exception {
        // A controller built from the first activity's intent allows a configuration change to be
        // driven on a screen with the same extras.
        ActivityController<ImageAutoCutActivity> controller =
                Robolectric.buildActivity(ImageAutoCutActivity.class, start(100, 100).getIntent()).setup();
        openBackgroundPanel(controller.get());
        // The panel's strip must be shown before rotating, so that the rotation happens with the
        // panel open.
        TestSupport.idleUntil(() -> find(controller.get().bgViewPager) != null);

        // The "+land" qualifier adds landscape to the current qualifiers, so the configuration
        // change re-creates the activity in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric leaves the re-created screen's window detached; Android shows it.
        ImageAutoCutActivity activity = controller.configurationChange().visible().get();
        openBackgroundPanel(activity);
        tapFirstBackground(activity);
    }

    @Test
    public void threeLayerPanelListsTemplatesAndATappedItemReplacesBackAndTop() throws Exception {
        ImageAutoCutActivity activity = start(100, 100);

        activity.findViewById(R.id.rl_three_layout).performClick();
        TestSupport.idleUntil(() -> activity.threeLayerTabLayout.getTabCount() == 3 && activity.templateItems.size() == 2);
        // Position 1 is the category's second item, whose id is 1102, and that id names the folder
        // read below.
        tapItem(activity.threeLayerViewPager, 1);
        TestSupport.idleUntil(() -> activity.upperImage.getDrawable() != null && activity.bgImage.getDrawable() != null);

        String folder = Utiles.unZipTemplateDataDirectoryPath(activity) + "1102" + File.separator;
        Bitmap back = BitmapFactory.decodeFile(folder + "back.png");
        Bitmap top = BitmapFactory.decodeFile(folder + "top.png");
        Bitmap shownBack = ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
        Bitmap shownTop = ((BitmapDrawable) activity.upperImage.getDrawable()).getBitmap();
        // The shown back differs in size from back.png, so a pixel of the file is compared with
        // the centre of the shown bitmap.
        assertEquals(back.getPixel(32, 48), shownBack.getPixel(shownBack.getWidth() / 2, shownBack.getHeight() / 2));
        assertEquals(top.getPixel(0, 0), shownTop.getPixel(0, 0));
        // The top layer's clear centre stays transparent after scaling, so the person shows under
        // it.
        assertEquals(0, Color.alpha(shownTop.getPixel(shownTop.getWidth() / 2, shownTop.getHeight() / 2)));
    }

    @Test
    public void quickTemplateTabChangesShowOnlyTheLastCategoryAndAnErrorStatusLeavesItEmpty() throws Exception {
        ImageAutoCutActivity activity = start(100, 100);
        activity.findViewById(R.id.rl_three_layout).performClick();
        TestSupport.idleUntil(() -> activity.threeLayerTabLayout.getTabCount() == 3 && activity.templateItems.size() == 2);
        // Selecting two tabs in a row leaves the first tab's reply in flight, and only the last
        // tab's items (first id 1301) may remain.
        activity.threeLayerTabLayout.getTabAt(1).select();
        activity.threeLayerTabLayout.getTabAt(2).select();
        TestSupport.idleUntilRepliesHandled();
        assertEquals(2, activity.templateItems.size());
        assertEquals(1301, activity.templateItems.get(0).getId());

        String url = VideoMotionClient.serverUrl;
        // Appending "missing/" makes the server answer with an error status. The URL is put back
        // before the assertion so that later tests reach the real lists.
        VideoMotionClient.serverUrl = url + "missing/";
        activity.threeLayerTabLayout.getTabAt(0).select();
        TestSupport.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        VideoMotionClient.serverUrl = url;
        assertEquals(0, activity.templateItems.size());
    }

    @Test
    public void galleryPanelHasATabPerAlbumAndATappedPhotoBecomesTheBackground() throws Exception {
        // Each row holds _data and then bucket_display_name, matching the column order of the
        // provider's projection.
        MediaImages.rows = new Object[][]{
                {solid("cam.png", 80, 80, Color.GREEN).getPath(), "Camera"},
                {solid("dl.png", 80, 80, Color.YELLOW).getPath(), "Download"}};
        // "media" is MediaStore's authority, so the activity's image queries reach MediaImages.
        Robolectric.setupContentProvider(MediaImages.class, "media");
        ImageAutoCutActivity activity = start(100, 100);

        activity.findViewById(R.id.rl_gallery_layout).performClick();
        // Two albums give three tabs, with the albums after the first tab and Download at index 2.
        assertEquals(3, activity.galleryTabLayout.getTabCount());
        assertEquals("Download", activity.galleryTabLayout.getTabAt(2).getText().toString());
        activity.galleryTabLayout.getTabAt(2).select();
        tapItem(activity.galleryViewPager, 0);
        TestSupport.idleUntil(() -> activity.bgImage.getDrawable() != null);

        assertEquals(Color.YELLOW, pixel(activity.bgImage, 5, 5));
    }

    @Test
    public void editDrawsTheFrameToAPngAndOpensTheEditor() throws Exception {
        StringUtils.BG_IMAGE = solid("bg.png", 656, 328, Color.GREEN).getPath();
        ImageAutoCutActivity activity = start(200, 100);
        View frame = activity.mainLayout;
        // The test waits until the frame is laid out at its target size, because the PNG is drawn
        // at the frame's actual width and height.
        TestSupport.idleUntil(() -> frame.getWidth() == frame.getLayoutParams().width && frame.getHeight() == frame.getLayoutParams().height);

        activity.findViewById(R.id.rl_edit_view).performClick();
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(ImageEditorActivity.class.getName(), next[0].getComponent().getClassName());
        String path = next[0].getStringExtra(StringUtils.IMAGE_PATH);
        assertTrue(path.startsWith(activity.getCacheDir().getPath()));
        Bitmap png = BitmapFactory.decodeFile(path);
        assertEquals(frame.getWidth(), png.getWidth());
        assertEquals(frame.getHeight(), png.getHeight());
        // Green at the corner and blue at the centre show that both the background and the person
        // were drawn into the PNG.
        assertEquals(Color.GREEN, png.getPixel(5, 5));
        assertEquals(Color.BLUE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    /**
     * This helper fails if the spinner is still shown after ten seconds.
     */
    private static void spinnerGone(ImageAutoCutActivity activity) {
        TestSupport.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void errorStatusesOfTheListsHideTheSpinner() throws Exception {
        String url = VideoMotionClient.serverUrl;
        // The wrong URL is set before the activity starts, so its first list requests get an error
        // status. The URL is then restored so the background panel can fill.
        VideoMotionClient.serverUrl = url + "missing/";
        ImageAutoCutActivity activity = start(100, 100);
        spinnerGone(activity);
        VideoMotionClient.serverUrl = url;
        activity.findViewById(R.id.rl_bg_image_layout).performClick();
        TestSupport.idleUntil(() -> activity.backgroundItems.size() == 2);

        VideoMotionClient.serverUrl = url + "missing/";
        // From here on every list request fails, covering tab changes and the three-layer panel.
        activity.bgTabLayout.getTabAt(1).select();
        spinnerGone(activity);
        activity.findViewById(R.id.rl_three_layout).performClick();
        spinnerGone(activity);
        // The two callbacks are driven directly with fresh requests. The spinner is shown again
        // right after enqueueing, since the reply reaches the main looper only while it idles, so
        // hiding it is left to the callback.
        EchoService service = VideoMotionClient.getContentClient().create(EchoService.class);
        service.getBackgroundDataList("1").enqueue(new BackgroundCategoryCallback(activity));
        activity.progressBar.setVisibility(View.VISIBLE);
        spinnerGone(activity);
        service.getTemplateDataList("11").enqueue(new TemplateCallback(activity));
        activity.progressBar.setVisibility(View.VISIBLE);
        spinnerGone(activity);
    }

    @Test
    public void aFailedItemDownloadHidesTheLoaderAndSaysSo() throws Exception {
        ImageAutoCutActivity activity = start(100, 100);
        // Item id 9 with a "missing/" zip URL makes the download fail, and the last argument is
        // passed as true.
        activity.selectItem(9, VideoMotionClient.serverUrl + "missing/9.zip", true);
        // The loader is shown synchronously, before any idling lets the download finish.
        assertEquals(View.VISIBLE, activity.loaderLayout.getVisibility());
        TestSupport.idleUntil(() -> activity.loaderLayout.getVisibility() == View.GONE);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUndecodablePhotoAndAFailedSegmentationAreReported() throws Exception {
        // The text file has a .png name but cannot be decoded, which leads to the "Please select
        // image" toast.
        File bad = new File(dir, "bad.png");
        try (FileWriter writer = new FileWriter(bad)) {
            writer.write("not an image");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAutoCutActivity.class)
                .putExtra(StringUtils.IMAGE_PATH, bad.getPath());
        ImageAutoCutActivity activity = Robolectric.buildActivity(ImageAutoCutActivity.class, intent).setup().get();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());

        // A recycled bitmap put in place of the source makes analyseImage fail, which leads to the
        // "Fail" toast.
        Bitmap unreadable = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        unreadable.recycle();
        activity.sourceBitmap = unreadable;
        activity.analyseImage();
        TestSupport.idleUntil(() -> "Fail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());
    }

    /** The device's images: _data and bucket_display_name of each row. */
    public static class MediaImages extends TestSupport.PickedImages {
        /**
         * The rows are static because Robolectric creates the provider itself, so a test sets them
         * before registering it.
         */
        static Object[][] rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The query ignores the Uri and the selection and returns every row under the caller's
            // projection, so each row's order must match that projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }
    }
}
