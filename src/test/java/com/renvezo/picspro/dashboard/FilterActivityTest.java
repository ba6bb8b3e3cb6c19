/*
 * Drives FilterActivity under Robolectric with native graphics, on a photo generated in a
 * temporary folder and passed by path in the intent. The helper open builds the activity and waits
 * until all seventeen filter entries exist and the first strip row is bound. The other helpers
 * work on that strip: row scrolls it and waits for a holder, and tap clicks a row's image. Two
 * helpers sample colours: shown reads the preview bitmap at a fraction of its size, and saved
 * decodes a written PNG. The tests check how the preview box fits square, landscape and portrait
 * photos, thumbnail contents, single selection, Apply writing a fresh file each time, and Back
 * returning no result.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.utils.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.thumbnail.FilterEntry;

/** The filter screen opened the way the editor opens it: fitting, thumbnails, marking, Apply and Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {
    /**
     * Outer colour of every generated photo here; the thumbnail tests find it at corner (1, 1),
     * with yellow at the centre.
     */
    private static final int BLUE = 0xFF3366CC;
    /**
     * Positions in filterList, used both for the strip rows tapped and for the entries whose
     * filters are compared.
     */
    private static final int ADELE = 13;
    private static final int MARS = 4;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setup() runs the activity from create through resume, but thumbnails are filled in later.
     * The wait therefore needs both the full list of 17 and a bound first row before any test taps
     * or samples.
     */
    private FilterActivity open(int width, int height) throws Exception {
        String photo = TestSupport.photo(tmp.getRoot(), "p.png", width, height, BLUE, Color.YELLOW).getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra(StringUtils.IMAGE_PATH, photo);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.filterList != null && activity.filterList.size() == 17
                && activity.filterRecyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    /**
     * RecyclerView binds only rows near the visible area, so the strip is scrolled first and the
     * looper idled until that holder exists; without the scroll a late row such as 16 may not be
     * bound.
     */
    private static View row(FilterActivity activity, int position) {
        RecyclerView strip = activity.filterRecyclerView;
        strip.scrollToPosition(position);
        TestSupport.idleUntil(() -> strip.findViewHolderForAdapterPosition(position) != null);
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(FilterActivity activity, int position) {
        row(activity, position).findViewById(R.id.effect_image).performClick();
    }

    /**
     * Samples by fraction rather than by pixel, so one call works whatever size the preview bitmap
     * has; x = 0.1f on a 320-wide bitmap reads column 32. Callers keep fractions below 1, since 1
     * would index one past the edge.
     */
    private static int shown(ImageView view, float x, float y) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel((int) (bitmap.getWidth() * x), (int) (bitmap.getHeight() * y));
    }

    private static FilterEntry entry(FilterActivity activity, int position) {
        return (FilterEntry) activity.filterList.get(position);
    }

    @Test
    public void squarePhotoIsFittedWithSeventeenThumbnails() throws Exception {
        FilterActivity activity = open(300, 300);
        assertFalse(activity.progressDialog.isShowing());
        // For a square photo both sides of the box equal the display width minus 40.
        int side = activity.getResources().getDisplayMetrics().widthPixels - 40;
        assertEquals(side, activity.mainLayout.getLayoutParams().width);
        assertEquals(side, activity.mainLayout.getLayoutParams().height);

        // Entry 0 holds the photo scaled to thumbnail_size, keeping the border colour at the
        // corner and yellow at the centre; entry ADELE's corner is the value its filter produces.
        int size = (int) activity.getResources().getDimension(R.dimen.thumbnail_size);
        assertEquals(size, entry(activity, 0).bitmap.getWidth());
        assertEquals(BLUE, entry(activity, 0).bitmap.getPixel(1, 1));
        assertEquals(Color.YELLOW, entry(activity, 0).bitmap.getPixel(size / 2, size / 2));
        assertEquals(0xFF808080, entry(activity, ADELE).bitmap.getPixel(1, 1));
        // Row 16 is the last of the 17, and reaching it shows the strip binds to the end; its
        // image drawable reports an 80 by 100 intrinsic size.
        ImageView thumbnail = row(activity, 16).findViewById(R.id.effect_image);
        assertEquals(80, thumbnail.getDrawable().getIntrinsicWidth());
        assertEquals(100, thumbnail.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void tappedThumbnailAloneIsMarkedAndFiltersDoNotStack() throws Exception {
        // A 320 by 180 landscape photo makes the box as wide as maxWidth.
        FilterActivity activity = open(320, 180);
        assertEquals(activity.maxWidth, activity.mainLayout.getLayoutParams().width);
        tap(activity, ADELE);
        assertEquals(0xFF808080, shown(activity.bgImage, 0.1f, 0.1f));
        // A second tap must replace the first filter rather than compose with it. The expected
        // preview is MARS applied to a fresh mutable copy of sourceBitmap, and the shown corner
        // must also differ from ADELE's value.
        tap(activity, MARS);
        Bitmap expected = entry(activity, MARS).filter.apply(activity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        assertEquals(expected.getPixel(2, 2), shown(activity.bgImage, 0, 0));
        assertNotEquals(0xFF808080, shown(activity.bgImage, 0, 0));
        // selectedFlags holds one flag per position and only MARS may be set; the
        // rl_selected_layout marker on the rows follows the same flags.
        for (int i = 0; i < 17; i++) {
            assertEquals(i == MARS, activity.filterAdapter.selectedFlags.get(i));
        }
        assertEquals(View.VISIBLE, row(activity, MARS).findViewById(R.id.rl_selected_layout).getVisibility());
        assertEquals(View.GONE, row(activity, ADELE).findViewById(R.id.rl_selected_layout).getVisibility());
    }

    /**
     * Apply returns the preview saved to a PNG, each time in a new file, so a second Apply leaves
     * the first result as it was and the editor, which caches images by path, shows the new one.
     */
    @Test
    public void eachApplyReturnsThePreviewInANewFile() throws Exception {
        // Each pass opens a new activity on the same photo path, taps a different filter and
        // presses Apply. idleFor advances the clock a second so posted work runs before the finish
        // and result are read.
        int[] filters = {ADELE, MARS};
        int[] previews = new int[2];
        String[] paths = new String[2];
        for (int i = 0; i < 2; i++) {
            FilterActivity activity = open(320, 180);
            tap(activity, filters[i]);
            activity.findViewById(R.id.rl_apply).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(activity.isFinishing());
            // Path and preview are kept per pass, so the checks after the loop can show the second
            // save left the first file unchanged.
            paths[i] = shadowOf(activity).getResultIntent().getStringExtra(StringUtils.IMAGE_PATH);
            previews[i] = shown(activity.bgImage, 0, 0);
            assertEquals(previews[i], saved(paths[i]));
        }
        assertNotEquals(previews[0], previews[1]);
        assertEquals(previews[0], saved(paths[0]));
    }

    /**
     * Decodes the saved PNG and reads pixel (3, 3), compared with the preview's corner sample.
     */
    private static int saved(String path) throws Exception {
        byte[] png = Files.readAllBytes(Paths.get(path));
        return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(3, 3);
    }

    @Test
    public void backReturnsNothing() throws Exception {
        // A 180 by 320 portrait photo makes the box as tall as maxHeight.
        FilterActivity activity = open(180, 320);
        assertEquals(activity.maxHeight, activity.mainLayout.getLayoutParams().height);
        activity.findViewById(R.id.rl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
