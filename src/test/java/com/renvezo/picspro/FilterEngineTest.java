/*
 * Pins the per-pixel arithmetic of the image effects by running each one on tiny ARGB int arrays
 * and comparing the result with exact colours. Each effect edits the array in place through
 * apply(pixels, width, height). The run helper wraps that call so a whole image can be written
 * inline as varargs. NATIVE graphics mode gives real Bitmap pixels for the last test. That test
 * checks that the default entry returns the same bitmap, while an ImageFilter returns a new one
 * and leaves its input unchanged.
 */
package com.renvezo.picspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.curve.CurvePoint;
import app.effect.BrightnessEffect;
import app.effect.ContrastEffect;
import app.effect.GrayscaleEffect;
import app.effect.ImageEffect;
import app.effect.SaturationEffect;
import app.effect.ToneCurveEffect;
import app.effect.VignetteEffect;
import app.filter.ImageFilter;
import app.thumbnail.FilterEntry;

/**
 * The pixel rules the filters rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEngineTest {

    /**
     * Height is derived as length / width, so the pixel count must be a multiple of width; for
     * example, 256 greys at width 16 form a 16x16 image. Returns the same array, now edited.
     */
    private static int[] run(ImageEffect effect, int width, int... pixels) {
        effect.apply(pixels, width, pixels.length / width);
        return pixels;
    }

    /** Every level 0..255 as an opaque grey. */
    private static int[] greys() {
        int[] pixels = new int[256];
        for (int i = 0; i < 256; i++) {
            // Puts level i into red, green and blue with full alpha; shifts bind tighter than |.
            pixels[i] = 0xFF000000 | i << 16 | i << 8 | i;
        }
        return pixels;
    }

    @Test
    public void brightnessAndContrastClampAndKeepAlpha() {
        // Adds 70 to each channel and clamps: 0xC8 (200) becomes 270, clamped to 0xFF; 0x0A (10)
        // becomes 80 (0x50); 0xFA clamps to 0xFF. Alpha 0x80 is kept.
        assertArrayEquals(new int[]{0x80FF50FF}, run(new BrightnessEffect(70), 1, 0x80C80AFA));
        // Subtracting 10 clamps 5 and 10 to 0 and turns 15 into 5.
        assertArrayEquals(new int[]{0xFF000005}, run(new BrightnessEffect(-10), 1, 0xFF050A0F));
        // 200 -> 236; 250 and 10 go past the ends.
        assertArrayEquals(new int[]{0x40ECFF00}, run(new ContrastEffect(1.5f), 1, 0x40C8FA0A));
        // A contrast of 1.0 must map every level from 0 to 255 to itself.
        assertArrayEquals(greys(), run(new ContrastEffect(1.0f), 16, greys()));
    }

    @Test
    public void saturationAtOrBelowZeroIsGrey() {
        // Saturation at or below zero is expected to give mid grey 0x808080 for pure red, green
        // and blue alike, and a saturation of 1.0 leaves the pixel unchanged.
        assertArrayEquals(new int[]{0xFF808080, 0xFF808080},
                run(new SaturationEffect(-100.0f), 1, 0xFFFF0000, 0xFF00FF00));
        assertArrayEquals(new int[]{0xFF808080}, run(new SaturationEffect(-1.0f), 1, 0xFF0000FF));
        assertArrayEquals(new int[]{0xFF102030}, run(new SaturationEffect(1.0f), 1, 0xFF102030));
    }

    @Test
    public void grayscaleWeighsRedGreenBlue() {
        // 0.299 * 255 = 76, 0.587 * 255 = 150, 0.114 * 255 = 29, and 2.99 + 117.4 + 3.42 = 124.
        assertArrayEquals(new int[]{0xFF4C4C4C, 0xFF969696, 0xFF1D1D1D, 0x807C7C7C},
                run(new GrayscaleEffect(), 4, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0x800AC81E));
    }

    @Test
    public void toneCurvePassesThroughItsPointsAndNullIsIdentity() {
        // Input levels that sit on a control point must come out as that point's value: 80, 149
        // and 201 map to 43 (0x2B), 102 (0x66) and 173 (0xAD).
        CurvePoint[] struckRgb = {new CurvePoint(0, 0), new CurvePoint(80, 43), new CurvePoint(149, 102),
                new CurvePoint(201, 173), new CurvePoint(255, 255)};
        CurvePoint[] clarendonBlue = {new CurvePoint(0, 0), new CurvePoint(33, 86), new CurvePoint(126, 220),
                new CurvePoint(255, 255)};
        assertArrayEquals(new int[]{0xFF2B66AD}, run(new ToneCurveEffect(struckRgb, null, null, null), 1, 0xFF5095C9));
        // Only blue has a curve: blue 0x7E (126) becomes 220 (0xDC) and 0x21 (33) becomes 86
        // (0x56), while red and green pass through unchanged.
        assertArrayEquals(new int[]{0xFF2121DC, 0xFF7E7E56},
                run(new ToneCurveEffect(null, null, null, clarendonBlue), 1, 0xFF21217E, 0xFF7E7E21));
        // With all four curves null, every level maps to itself.
        assertArrayEquals(greys(), run(new ToneCurveEffect(null, null, null, null), 16, greys()));
    }

    @Test
    public void vignetteKeepsTheCentreAndDarkensTheCorners() {
        // A 9x9 grey image: index 40 is the centre (row 4, column 4), and 0, 8, 72 and 80 are the
        // four corners.
        int[] pixels = new int[81];
        java.util.Arrays.fill(pixels, 0xFFC8C8C8);
        run(new VignetteEffect(200, null), 9, pixels);
        assertEquals(0xFFC8C8C8, pixels[40]);
        // 200 * (1 - 200 / 255) = 43
        for (int corner : new int[]{0, 8, 72, 80}) {
            assertEquals(0xFF2B2B2B, pixels[corner]);
        }
    }

    @Test
    public void normalEntryLeavesThePhotoAndFiltersNeverChangeTheirInput() {
        Bitmap photo = Bitmap.createBitmap(new int[]{0xFF336699, 0xFF996633}, 2, 1, Bitmap.Config.ARGB_8888);
        // The default entry's filter hands back the very same bitmap object.
        assertSame(photo, new FilterEntry().filter.apply(photo));
        assertEquals(0xFF336699, photo.getPixel(0, 0));

        ImageFilter filter = new ImageFilter("struck");
        filter.addEffect(new BrightnessEffect(16));
        Bitmap filtered = filter.apply(photo);
        assertNotSame(photo, filtered);
        // Each channel is raised by 16: 0x33 becomes 0x43, 0x66 becomes 0x76 and 0x99 becomes
        // 0xA9, while the source bitmap keeps 0xFF336699.
        assertEquals(0xFF4376A9, filtered.getPixel(0, 0));
        assertEquals(0xFF336699, photo.getPixel(0, 0));
    }
}
