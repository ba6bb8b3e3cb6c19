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
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Issue 8 job 3: the effect screen as the editor opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEffectActivityTest {
    private static final int BLUE = 0xFF3366CC;
    /** effect_1.png of the content server: this colour at alpha 110. */
    private static final int OVERLAY = 0xA3BF13;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private EffectActivity open(Intent intent) {
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.effectAdapter.getItemCount() == 3 && !activity.progressDialog.isShowing());
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Screen blend of the overlay at the given opacity over an opaque colour, one channel. */
    private static int screen(int photo, int overlay, int shift, double opacity) {
        double d = (photo >> shift & 0xFF) / 255.0;
        double s = (overlay >> shift & 0xFF) / 255.0 * opacity;
        return (int) Math.round((s + d - s * d) * 255);
    }

    @Test
    public void overlayIsBlendedOverThePhotoAndTheCompositeShownInTheEditor() throws Exception {
        TestSupport.startServer();
        String photo = TestSupport.photo(tmp.getRoot(), "p.png", 320, 180, BLUE, Color.YELLOW).getPath();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity.class).putExtra(StringUtils.IMAGE_PATH, photo);
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> editor.bgImage.getDrawable() != null && editor.bgImage.getWidth() > 0);
        editor.findViewById(R.id.ll_effect).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);

        EffectActivity activity = open(request.intent);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(activity.contentWidth, activity.mainLayout.getLayoutParams().width);
        activity.opacitySeekBar.setProgress(7);
        assertEquals("07", activity.seekProgress.getText().toString());
        assertEquals(14, activity.effectImage.getImageAlpha());
        activity.opacitySeekBar.setProgress(100);
        assertEquals(200, activity.effectImage.getImageAlpha());

        row(activity.effectRecyclerView, 0).findViewById(R.id.bg_effects).performClick();
        TestSupport.idleUntil(() -> activity.effectImage.getDrawable() != null && activity.effectImage.getWidth() > 0);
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
        double opacity = 110 / 255.0 * 200 / 255.0;
        for (int shift : new int[]{16, 8, 0}) {
            assertEquals(screen(BLUE, OVERLAY, shift, opacity), saved >> shift & 0xFF, 3);
        }
        shadowOf(editor).receiveResult(request.intent, shadowOf(activity).getResultCode(), data);
        TestSupport.idleUntil(() -> {
            Bitmap shown = ((BitmapDrawable) editor.bgImage.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 10, shown.getHeight() / 10) == saved;
        });
    }

    @Test
    public void backReturnsNothing() throws Exception {
        TestSupport.startServer();
        String photo = TestSupport.photo(tmp.getRoot(), "p.png", 200, 200, BLUE, Color.YELLOW).getPath();
        EffectActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), EffectActivity.class).putExtra(StringUtils.IMAGE_PATH, photo));
        activity.findViewById(R.id.rl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
