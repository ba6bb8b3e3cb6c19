/*
 * Drives EffectActivity under Robolectric on a generated photo, starting the local content server
 * from TestSupport so the overlay list loads over HTTP. open waits until the adapter holds three
 * overlays and the progress dialog is closed, and row waits for a list row to be bound. The first
 * test sets opacity, picks overlay 0 and overlay type 1, then applies. It compares a saved pixel
 * with the blend computed by screen. The other two tests cover an error status on the list request
 * and Back.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** The effect screen opened the way the editor opens it: overlays, opacity, overlay types, Apply and Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEffectActivityTest {
    /**
     * Outer colour of the generated photo; the composite is sampled at a tenth of its width and
     * height, where this colour lies under the overlay.
     */
    private static final int BLUE = 0xFF3366CC;
    /** effect_1.png of the content server: this colour at alpha 110. */
    private static final int OVERLAY = 0xA3BF13;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server is started before building so the list request made during setup reaches it;
     * three items and a closed dialog mark the list as loaded.
     */
    private EffectActivity open(int width, int height) throws Exception {
        TestSupport.startServer();
        String photo = TestSupport.photo(tmp.getRoot(), "p.png", width, height, BLUE, Color.YELLOW).getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectActivity.class).putExtra(StringUtils.IMAGE_PATH, photo);
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.effectAdapter.getItemCount() == 3 && !activity.progressDialog.isShowing());
        return activity;
    }

    /**
     * Waits for the holder at that adapter position to be bound, without scrolling.
     */
    private static View row(RecyclerView list, int position) {
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Screen blend of the overlay at the given opacity over an opaque colour, one channel. */
    private static int screen(int photo, int overlay, int shift, double opacity) {
        // d is the photo channel and s the overlay channel scaled by opacity, both in 0..1; screen
        // gives s + d - s*d. For red, d = 0x33 / 255 = 0.2 and s = 0.639 * 0.338 = 0.216, so the
        // result is 0.373 * 255, rounded to 95.
        double d = (photo >> shift & 0xFF) / 255.0;
        double s = (overlay >> shift & 0xFF) / 255.0 * opacity;
        return (int) Math.round((s + d - s * d) * 255);
    }

    @Test
    public void overlayIsBlendedOverThePhotoAndTheCompositeReturned() throws Exception {
        EffectActivity activity = open(320, 180);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(activity.contentWidth, activity.mainLayout.getLayoutParams().width);
        // Progress 7 shows as "07" with image alpha 14, and progress 100 gives 200; both points
        // fit alpha = progress * 2.
        activity.opacitySeekBar.setProgress(7);
        assertEquals("07", activity.seekProgress.getText().toString());
        assertEquals(14, activity.effectImage.getImageAlpha());
        activity.opacitySeekBar.setProgress(100);
        assertEquals(200, activity.effectImage.getImageAlpha());

        // Tapping bg_effects in row 0 loads that overlay; the wait for a drawable and a laid-out
        // width comes before Apply is pressed.
        row(activity.effectRecyclerView, 0).findViewById(R.id.bg_effects).performClick();
        TestSupport.idleUntil(() -> activity.effectImage.getDrawable() != null && activity.effectImage.getWidth() > 0);
        // effectFlags has one entry per overlay and overlayTypeFlags one per type; each click
        // leaves only the clicked entry true.
        assertEquals(Arrays.asList(true, false, false), activity.effectFlags);
        row(activity.overlyTypeRecyclerView, 1).performClick();
        assertEquals(Arrays.asList(false, true, false, false, false, false), activity.overlayTypeFlags);
        activity.findViewById(R.id.rl_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Intent data = shadowOf(activity).getResultIntent();
        byte[] png = Files.readAllBytes(Paths.get(data.getStringExtra(StringUtils.IMAGE_PATH)));
        Bitmap composite = BitmapFactory.decodeByteArray(png, 0, png.length);
        int saved = composite.getPixel(composite.getWidth() / 10, composite.getHeight() / 10);
        // Effective opacity is the overlay's own alpha 110/255 times the view alpha 200/255 set by
        // progress 100, about 0.338. The tolerance of 3 absorbs rounding in the blend and the PNG.
        double opacity = 110 / 255.0 * 200 / 255.0;
        // Shifts 16, 8 and 0 select red, green and blue.
        for (int shift : new int[]{16, 8, 0}) {
            assertEquals(screen(BLUE, OVERLAY, shift, opacity), saved >> shift & 0xFF, 3);
        }
    }

    @Test
    public void anErrorStatusForTheEffectListHidesItsProgress() throws Exception {
        // Appending missing/ to the address startServer returns makes the list request answer with
        // an error status; serverUrl is a static field, read by the screen when it asks for the
        // list.
        VideoMotionClient.serverUrl = TestSupport.startServer() + "missing/";
        String photo = TestSupport.photo(tmp.getRoot(), "p.png", 200, 100, BLUE, Color.YELLOW).getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectActivity.class).putExtra(StringUtils.IMAGE_PATH, photo);
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        // With an error no items arrive, so only the progress bar's hiding is awaited, and the
        // adapter must stay empty.
        TestSupport.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.effectAdapter.getItemCount());
    }

    @Test
    public void backReturnsNothing() throws Exception {
        EffectActivity activity = open(200, 200);
        activity.findViewById(R.id.rl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
