/*
 * Lays a StickerHolderView out at 200 by 200, draws it into a bitmap with native graphics, and
 * checks single pixels or counts white ones. A 40 by 40 red bitmap sticker is added and must cover
 * the centre; a down, move, up drag must carry it to the new point. A red text sticker shows a
 * white selection frame when added; deselectAll hides the frame, and a touch on the text reports
 * its config and brings the frame back. A touch on empty space hides the frame again. Red content
 * means every white pixel comes from the frame.
 */
package com.renvezo.picspro.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker holder: adding puts a sticker in the middle, a touch selects the sticker under it
 * and a drag moves it; deselectAll takes the selection frame away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerHolderTest {
    private StickerHolderView holder;

    @Before
    public void layOut() {
        holder = new StickerHolderView(RuntimeEnvironment.getApplication());
        // Laying out without a parent gives the view its 200 by 200 size, so the middle where
        // stickers are added is (100, 100).
        holder.layout(0, 0, 200, 200);
    }

    @Test
    public void addsInTheMiddleAndADragMovesTheSticker() {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        holder.addSticker(new BitmapSticker(red));
        assertEquals(Color.RED, drawn().getPixel(100, 100));

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The drag shifts the sticker by (50, 30), from a centre of (100, 100) to (150, 130). The
        // 40 by 40 sticker then spans x 130 to 170 and y 110 to 150, so (100, 100) is left
        // uncovered.
        touch(MotionEvent.ACTION_MOVE, 150, 130);
        touch(MotionEvent.ACTION_UP, 150, 130);
        Bitmap moved = drawn();
        assertEquals(Color.RED, moved.getPixel(150, 130));
        assertNotEquals(Color.RED, moved.getPixel(100, 100));
    }

    @Test
    public void aTouchSelectsTheTextStickerUnderItAndDeselectAllDropsTheFrame() {
        // A one-element array lets the lambda record the config, since lambdas capture only
        // effectively final locals.
        TextStickerConfig[] selected = new TextStickerConfig[1];
        holder.setTextStickerSelectionCallback(config -> selected[0] = config);
        TextStickerConfig text = new TextStickerConfig("Hello", Paint.Align.LEFT, null, Color.RED);
        holder.addText(text);
        assertTrue(white(drawn()) > 0);

        holder.deselectAll();
        assertEquals(0, white(drawn()));

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        assertSame(text, selected[0]);
        assertTrue(white(drawn()) > 0);

        // (5, 5) is far from the centred text, so this touch selects nothing and the frame goes.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(0, white(drawn()));
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position matter to
        // the holder.
        holder.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private Bitmap drawn() {
        // A fresh bitmap starts transparent, so any pixel the holder leaves undrawn never counts
        // as white.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        holder.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of the white selection frame. */
    private static int white(Bitmap bitmap) {
        int n = 0;
        // Scans the whole 200 by 200 area; this matches the size the view was laid out at.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                n += bitmap.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return n;
    }
}
