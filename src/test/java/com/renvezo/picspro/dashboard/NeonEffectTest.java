/*
 * Tests NeonEffectActivity under Robolectric on a generated 120 by 160 photo. Several of the
 * screen's views are static fields of NeonEffectActivity, so the tests read them through the class
 * rather than the instance. The local content server from TestSupport supplies neon styles,
 * backgrounds and their images, and VideoMotionClient.serverUrl selects the address, including
 * paths that answer with errors. Helpers open the screen and wait for the loader to hide, idle the
 * looper with its clock advancing, tap list rows, decode served files and render drawables for
 * comparison. The tests cover layer order, the mask, tab loads with late replies dropped, box
 * fitting, colour swatches, ring gestures, export to the editor and a failed segmentation.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import app.callbacks.SegmentationStartCallback;
import listeners.ColorEffectListener;

/**
 * The neon screen, opened as BaseActivity opens it for menuAction 4: a photo of a yellow person on
 * a blue backdrop, which the segmentation stand-in cuts out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeonEffectTest {
    /**
     * Colours given to TestSupport.photo: the border, found at (5, 5) of the shown photo, and the
     * centre, found in the cut-out.
     */
    private static final int BACKDROP = 0xFF2040C0;
    private static final int PERSON = 0xFFFFE000;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Starts the server and builds without waiting, so a caller can still see the loader before
     * segmentation ends.
     */
    private NeonEffectActivity open(String path) {
        TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeonEffectActivity.class)
                .putExtra(StringUtils.IMAGE_PATH, path);
        return Robolectric.buildActivity(NeonEffectActivity.class, intent).setup().get();
    }

    /** The screen on the photo, its lists asked of the given server address; waits for both loads. */
    private NeonEffectActivity openAgainst(String url) throws Exception {
        File photo = TestSupport.photo(dir.getRoot(), "person.png", 120, 160, BACKDROP, PERSON);
        // The assignment follows startServer so that the given url is the one the screen reads for
        // its lists.
        TestSupport.startServer();
        VideoMotionClient.serverUrl = url;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeonEffectActivity.class)
                .putExtra(StringUtils.IMAGE_PATH, photo.getAbsolutePath());
        NeonEffectActivity activity = Robolectric.buildActivity(NeonEffectActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.loaderView.getVisibility() == View.GONE
                && activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Waits only for the loader to hide; list loads may still be running, which is why several
     * tests also wait for progressBar.
     */
    private NeonEffectActivity openOnPhoto() throws Exception {
        File photo = TestSupport.photo(dir.getRoot(), "person.png", 120, 160, BACKDROP, PERSON);
        NeonEffectActivity activity = open(photo.getAbsolutePath());
        TestSupport.idleUntil(() -> activity.loaderView.getVisibility() == View.GONE);
        return activity;
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Idles the main looper with its clock running, so that layout passes happen too. */
    private static void settle(BooleanSupplier condition) {
        TestSupport.idleUntil(() -> {
            // Each check advances the clock 20 ms, so delayed posts and layout passes run between
            // checks; a plain idle would leave delayed posts waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps the list's item, or the view of the given id inside it. */
    private static void clickItem(View parent, int list, int position, int target) {
        // The list is looked up anew on each check, since a pager page or panel may not contain it
        // yet. getChildAt counts laid-out children, so position must be among the visible rows.
        settle(() -> parent.findViewById(list) != null
                && ((RecyclerView) parent.findViewById(list)).getChildCount() > position);
        View item = ((RecyclerView) parent.findViewById(list)).getChildAt(position);
        (target == 0 ? item : item.findViewById(target)).performClick();
    }

    private static Bitmap read(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Drawing into the same 40 by 40 bitmap compares how two drawables look, whatever their
     * instance or intrinsic size.
     */
    private static Bitmap render(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void sameDrawable(int resource, ImageView view) {
        // newDrawable gives a copy that can take bounds without changing the view's own drawable.
        Drawable shown = view.getDrawable().getConstantState().newDrawable();
        assertTrue(render(view.getContext().getDrawable(resource)).sameAs(render(shown)));
    }

    @Test
    public void opensOnThePhotoWithTheCutOutInsideTheDefaultRing() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // originalBackView shows the photo at its full width of 120, with the backdrop at its
        // corner.
        Bitmap shown = bitmapOf(NeonEffectActivity.originalBackView);
        assertEquals(120, shown.getWidth());
        assertEquals(BACKDROP, shown.getPixel(5, 5));
        Bitmap cutOut = bitmapOf(NeonEffectActivity.maskImageView);
        // The cut-out keeps the person at the centre and is fully transparent at the corner.
        assertEquals(PERSON, cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2));
        assertEquals(0, Color.alpha(cutOut.getPixel(3, 3)));
        // Before any style is picked, the rings show back_shape and front_shape.
        sameDrawable(R.drawable.back_shape, NeonEffectActivity.backSpiralView);
        sameDrawable(R.drawable.front_shape, NeonEffectActivity.frontSpiralView);
        // The mask layer lies between the back and the front neon layer.
        ViewGroup box = activity.mainLayout;
        // Child index is drawing order in the box, so the back ring, the cut-out and the front
        // ring are painted in that order.
        assertTrue(box.indexOfChild(NeonEffectActivity.backSpiralView) < box.indexOfChild(NeonEffectActivity.maskImageView));
        assertTrue(box.indexOfChild(NeonEffectActivity.maskImageView) < box.indexOfChild(NeonEffectActivity.frontSpiralView));
    }

    @Test
    public void theMaskIsTheForegroundsAlpha() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // A foreground whose left half is opaque, whatever the photo's colours there.
        Bitmap foreground = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 80; y++) {
                foreground.setPixel(x, y, Color.RED);
            }
        }
        // The task takes resultBitmap as the foreground; a fresh ColorEffectListener records the
        // mask it is given as lastResult.
        activity.resultBitmap = foreground;
        activity.colorAdapterHelper = new ColorEffectListener();
        Bitmap before = activity.sourceBitmap;
        new NeonImageProcessTask(activity, activity.getAssets(), activity.stickerBitmap, new HashSet())
                .execute(activity.stickerBitmap);
        // The task is done once sourceBitmap has been replaced.
        TestSupport.idleUntil(() -> activity.sourceBitmap != before);
        Bitmap mask = activity.colorAdapterHelper.lastResult;
        assertEquals(120, mask.getWidth());
        assertEquals(255, Color.alpha(mask.getPixel(20, 80)));
        assertEquals(0, Color.alpha(mask.getPixel(100, 80)));
        // The cut-out keeps the photo where the mask is opaque, backdrop included.
        assertEquals(BACKDROP, activity.sourceBitmap.getPixel(10, 10));
        assertEquals(0, Color.alpha(activity.sourceBitmap.getPixel(100, 10)));
    }

    @Test
    public void neonStylesLoadByTabAndATapSetsBothRingLayers() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // Two neon categories come from the server, tab 1 named Glow, and the list starts on tab
        // 0's styles.
        TestSupport.idleUntil(() -> activity.subCategoryAdapter != null && activity.progressBar.getVisibility() == View.GONE);
        assertEquals(2, activity.neonTabLayout.getTabCount());
        assertEquals("Glow", activity.neonTabLayout.getTabAt(1).getText());
        assertTrue(activity.neonEffectModels.get(0).getThumb_url().endsWith("neon_2101_thumb.png"));
        // Selecting tab 1 replaces neonEffectModels with that category's two styles.
        activity.neonTabLayout.getTabAt(1).select();
        TestSupport.idleUntil(() -> activity.neonEffectModels.size() == 2
                && activity.neonEffectModels.get(0).getThumb_url().endsWith("neon_2201_thumb.png"));
        // A reply for a tab left before it arrived is dropped.
        activity.neonTabLayout.getTabAt(0).select();
        // Leaving and returning sends two requests; idleUntilRepliesHandled waits for both, and a
        // count still of 2 shows tab 0's late reply did not replace the list.
        activity.neonTabLayout.getTabAt(1).select();
        TestSupport.idleUntilRepliesHandled();
        assertEquals(2, activity.neonEffectModels.size());

        // Tapping row 0 of the current page shows the loader while the style's top and back images
        // download.
        clickItem(activity.neonViewPager, R.id.rv_page_items, 0, 0);
        assertEquals(View.VISIBLE, activity.loaderView.getVisibility());
        TestSupport.idleUntil(() -> activity.loaderView.getVisibility() == View.GONE);
        // The files the server hands out, read from paths relative to the working directory.
        // sameAs compares pixels, so the front ring must hold the top image and the back ring the
        // back image.
        Bitmap top = read("stubs/data/files/neon_2201_top.png");
        Bitmap back = read("stubs/data/files/neon_2201_back.png");
        assertTrue(top.sameAs(bitmapOf(NeonEffectActivity.frontSpiralView)));
        assertTrue(back.sameAs(bitmapOf(NeonEffectActivity.backSpiralView)));
    }

    @Test
    public void backgroundsLoadByTabAndATapFillsTheBoxAtTheImagesRatio() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // The background menu shows its panel, hides the neon one and loads background categories.
        activity.findViewById(R.id.menu_background).performClick();
        assertEquals(View.VISIBLE, activity.backgroundLayout.getVisibility());
        assertEquals(View.GONE, activity.neonLayout.getVisibility());
        TestSupport.idleUntil(() -> activity.backgroundCategoryAdapter != null && activity.progressBar.getVisibility() == View.GONE);
        assertEquals("Sunset", activity.backgroundTabLayout.getTabAt(1).getText());
        activity.backgroundTabLayout.getTabAt(1).select();
        TestSupport.idleUntil(() -> activity.backgroundModels.size() == 2
                && activity.backgroundModels.get(0).getImage_url().endsWith("nbg_3201.png"));
        // The same leave-and-return check as for neon tabs: a late reply for tab 0 must not
        // replace tab 1's two backgrounds.
        activity.backgroundTabLayout.getTabAt(0).select();
        activity.backgroundTabLayout.getTabAt(1).select();
        TestSupport.idleUntilRepliesHandled();
        assertEquals(2, activity.backgroundModels.size());

        // Tapping iv_bg_image in row 0 loads nbg_3201.png into the box.
        clickItem(activity.backgroundViewPager, R.id.rv_page_items, 0, R.id.iv_bg_image);
        assertEquals(View.VISIBLE, activity.loaderView.getVisibility());
        TestSupport.idleUntil(() -> activity.loaderView.getVisibility() == View.GONE);
        // nbg_3201.png is 96 x 64, less wide than the landscape box (layout width by 9/16 of it):
        // the box takes the box's height and the image's ratio.
        int height = activity.previewWidth;
        // Width is 96 / (64 / height), keeping 3:2; a height of 320 gives 64 / 320 = 0.2 and a
        // width of 96 / 0.2 = 480.
        assertEquals((int) (96 / ((float) 64 / height)), activity.mainLayout.getLayoutParams().width);
        assertEquals(height, activity.mainLayout.getLayoutParams().height);
        Bitmap shown = bitmapOf(NeonEffectActivity.originalBackView);
        assertEquals(height, shown.getHeight());
        Bitmap served = read("stubs/data/files/nbg_3201.png");
        // The served image's centre pixel must appear at the centre of the shown bitmap.
        assertEquals(served.getPixel(48, 32), shown.getPixel(shown.getWidth() / 2, height / 2));
    }

    @Test
    public void theBoxFollowsPortraitAndSquareImages() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // onResourceReady is called directly with made-up bitmaps, so no download is involved.
        NeonBitmapCallback callback = new NeonBitmapCallback(activity);
        // Portrait 50 by 100: height is layoutHeight and width keeps 1:2. A layoutHeight of 600
        // gives 100 / 600 = 0.1667 and a width of 50 / 0.1667, about 300.
        callback.onResourceReady(Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888), null);
        assertEquals((int) (50 / ((float) 100 / activity.layoutHeight)), activity.mainLayout.getLayoutParams().width);
        assertEquals(activity.layoutHeight, activity.mainLayout.getLayoutParams().height);

        Bitmap square = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
        callback.onResourceReady(square, null);
        // A square image is not fitted by ratio: both sides become the display width minus 40, and
        // the same bitmap instance is shown.
        int side = activity.getResources().getDisplayMetrics().widthPixels - 40;
        assertEquals(side, activity.mainLayout.getLayoutParams().width);
        assertEquals(side, activity.mainLayout.getLayoutParams().height);
        assertSame(square, bitmapOf(NeonEffectActivity.originalBackView));
    }

    @Test
    public void errorStatusesAndEmptyListsEndTheLoadsWithTheProgressBarHidden() throws Exception {
        // Every request answered 404: the neon categories at the start, the background ones on
        // the tab.
        NeonEffectActivity failed = openAgainst(TestSupport.startServer() + "missing/");
        // After the failed neon load, opening the background panel fails as well and leaves no
        // tabs.
        failed.findViewById(R.id.menu_background).performClick();
        TestSupport.idleUntil(() -> failed.progressBar.getVisibility() == View.GONE);
        assertEquals(0, failed.backgroundTabLayout.getTabCount());

        // This server answers with empty lists, so neither category list gets tabs, yet both loads
        // must still end with the bar hidden.
        HttpServer empty = TestSupport.emptyListServer();
        try {
            NeonEffectActivity none = openAgainst("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            assertEquals(0, none.neonTabLayout.getTabCount());
            none.findViewById(R.id.menu_background).performClick();
            TestSupport.idleUntil(() -> none.progressBar.getVisibility() == View.GONE);
        } finally {
            // stop(0) shuts the server at once, even when an assertion above has failed.
            empty.stop(0);
        }

        // The categories load, then a tab's effects are answered 404.
        NeonEffectActivity activity = openOnPhoto();
        TestSupport.idleUntil(() -> activity.subCategoryAdapter != null && activity.progressBar.getVisibility() == View.GONE);
        // Appending to the static serverUrl after the categories loaded makes only the next
        // per-tab request fail.
        VideoMotionClient.serverUrl += "missing/";
        activity.neonTabLayout.getTabAt(1).select();
        TestSupport.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.neonEffectModels.size());
    }

    @Test
    public void aSwatchFillsTheBackgroundWithItsColour() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // The colour menu shows colorLayout; swatch 2 removes the image and sets a colour
        // background.
        activity.findViewById(R.id.menu_color).performClick();
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
        clickItem(activity.colorLayout, R.id.color_recyclerview, 2, 0);
        assertNull(NeonEffectActivity.originalBackView.getDrawable());
        assertEquals(0xFFE53935, ((ColorDrawable) NeonEffectActivity.originalBackView.getBackground()).getColor());
        // A swatch also resets the box to layoutHeight tall at the 1042 by 1460 ratio.
        assertEquals(activity.layoutHeight, activity.mainLayout.getLayoutParams().height);
        assertEquals((int) (1042 / ((float) 1460 / activity.layoutHeight)), activity.mainLayout.getLayoutParams().width);
    }

    @Test
    public void aProcessRunKeepsTheChosenStyleAndColour() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // An 8 by 8 style goes through NeonFrontBackCallback as if it had been downloaded, then
        // swatch 3 is applied; both must survive the rerun.
        Bitmap style = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new NeonFrontBackCallback(new app.callbacks.GlideBitmapCallback(activity, null), style).onResourceReady(style, null);
        activity.applyBackgroundColor(3);
        // A finished brush stroke runs the process task again on the same photo.
        Bitmap before = activity.backgroundBitmap;
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // A replaced backgroundBitmap marks the end of the rerun.
        TestSupport.idleUntil(() -> activity.backgroundBitmap != before);
        assertSame(style, bitmapOf(NeonEffectActivity.frontSpiralView));
        assertSame(style, bitmapOf(NeonEffectActivity.backSpiralView));
        assertNull(NeonEffectActivity.originalBackView.getDrawable());
        assertEquals(0xFFFB8C00, ((ColorDrawable) NeonEffectActivity.originalBackView.getBackground()).getColor());
    }

    /**
     * Builds a multi-pointer event from x, y pairs, with pointer ids 0, 1, ... in order; the
     * single-coordinate obtain cannot describe a second finger.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void draggingTheBackRingMovesScalesAndRotatesBothLayers() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        View box = activity.mainLayout;
        // A one-finger drag from (40, 80) to (50, 100) moves the rings by (10, 20).
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 80));
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100));
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 100));
        // Two fingers 30 apart move to 60 apart and a quarter turn; their midpoint moves by (-15, 30).
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 30, 60));
        // ACTION_POINTER_DOWN with index 1 in the pointer-index bits adds the second finger at
        // (60, 60).
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 30, 60, 60, 60));
        box.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 60, 30, 120));
        // Totals: translation (10 - 15, 20 + 30) = (-5, 50), scale 60 / 30 = 2, and rotation 90
        // degrees, from a horizontal pair to a vertical one.
        for (View layer : new View[]{NeonEffectActivity.backSpiralView, NeonEffectActivity.frontSpiralView}) {
            assertEquals(-5, layer.getTranslationX(), 0.01);
            assertEquals(50, layer.getTranslationY(), 0.01);
            assertEquals(2, layer.getScaleX(), 0.001);
            assertEquals(2, layer.getScaleY(), 0.001);
            assertEquals(90, layer.getRotation(), 0.01);
        }
        // The cut-out does not move: gestures on the box change only the two ring layers.
        assertEquals(0, NeonEffectActivity.maskImageView.getTranslationX(), 0);
    }

    @Test
    public void editDrawsTheBoxToAPngAndOpensTheEditor() throws Exception {
        NeonEffectActivity activity = openOnPhoto();
        // Swatch 2 gives the colour later found at the export's corner. settle waits until layout
        // has applied the new width, so the drawn PNG has the box's final size.
        activity.applyBackgroundColor(2);
        settle(() -> activity.mainLayout.getWidth() == activity.mainLayout.getLayoutParams().width);
        activity.findViewById(R.id.rl_edit_view).performClick();
        // The editor start is polled because drawing and saving finish after the click.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), next.getComponent().getClassName());
        Bitmap png = read(next.getStringExtra(StringUtils.IMAGE_PATH));
        assertEquals(activity.mainLayout.getWidth(), png.getWidth());
        // The corner shows the swatch colour and the centre the cut-out person drawn over it.
        assertEquals(0xFFE53935, png.getPixel(2, 2));
        assertEquals(PERSON, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void aFailedSegmentationHidesTheLoaderWithFailAndBackCloses() throws Exception {
        // The path names a file this test never creates; right after setup the loader is still
        // visible.
        NeonEffectActivity activity = open(new File(dir.getRoot(), "none.png").getAbsolutePath());
        assertEquals(View.VISIBLE, activity.loaderView.getVisibility());
        // The screen's segmentation start, handed a bitmap the segmentation cannot read.
        Bitmap unreadable = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // recycle() frees the pixels, which is what makes this bitmap unreadable.
        unreadable.recycle();
        new SegmentationStartCallback(activity).onResourceReady(unreadable, null);
        TestSupport.idleUntil(() -> activity.loaderView.getVisibility() == View.GONE);
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
        // Back finishes at once, without idling the looper.
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
