/*
 * The stickers and matrices lists are parallel: entry i of one belongs to entry i of the other,
 * and selected indexes both or is -1. Each matrix maps a sticker's own box, which runs from the
 * origin to its bitmap or text size, into view coordinates, so drawing, hit testing and dragging
 * all go through it. One text paint is shared by all text stickers and is reset from each one's
 * settings before it is measured or drawn.
 */
package com.renvezo.picspro.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the stickers over the image, each with its own matrix. A touch selects the topmost
 * sticker under it (a text sticker is reported to the callback) and a drag moves it. The
 * selected sticker gets a frame, which deselectAll removes before the image is captured.
 */
public class StickerHolderView extends View {

    /**
     * Told when a text sticker is selected.
     */
    public interface TextStickerSelectionCallback {
        void onTextStickerSelected(TextStickerConfig config);
    }

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final ArrayList<Matrix> matrices = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextStickerSelectionCallback textStickerSelectionCallback;
    private int selected = -1;
    /**
     * Pointer position of the previous touch event; each move translates by the difference from
     * it.
     */
    private float lastX, lastY;

    public StickerHolderView(Context context) {
        this(context, null);
    }

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text is 32 dp and the frame stroke is 2 dp, converted by screen density; at density 3
        // that is 96 px and 6 px.
        textPaint.setTextSize(32 * getResources().getDisplayMetrics().density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setTextStickerSelectionCallback(TextStickerSelectionCallback callback) {
        textStickerSelectionCallback = callback;
    }

    /**
     * Adds the sticker in the middle of the view, shrunk to at most half of it, and selects it.
     */
    public void addSticker(Sticker sticker) {
        RectF bounds = bounds(sticker);
        float scale = 1f;
        // Before layout both sizes are zero, so the scale stays 1 and the centring below puts the
        // sticker's middle on the view's top-left corner.
        if (getWidth() > 0 && getHeight() > 0) {
            // Example: in a 1080 by 1920 view, an 800 by 600 bitmap gets min(1, 540 / 800) =
            // 0.675; a sticker already smaller than half the shorter side keeps scale 1.
            scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bounds.width(), bounds.height()));
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Centres the scaled box; for the example x = (1080 - 540) / 2 = 270 and y = (1920 - 405)
        // / 2 = 757.5.
        matrix.postTranslate((getWidth() - bounds.width() * scale) / 2f, (getHeight() - bounds.height() * scale) / 2f);
        stickers.add(sticker);
        matrices.add(matrix);
        selected = stickers.size() - 1;
        invalidate();
    }

    public void addText(TextStickerConfig config) {
        addSticker(config);
    }

    public void deselectAll() {
        selected = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            canvas.save();
            // Drawing happens in the sticker's own coordinates, so bitmap, text and frame all
            // follow its transform; the frame's stroke width is scaled too.
            canvas.concat(matrices.get(i));
            if (sticker instanceof BitmapSticker) {
                canvas.drawBitmap(((BitmapSticker) sticker).bitmap, 0, 0, bitmapPaint);
            } else {
                TextStickerConfig text = (TextStickerConfig) sticker;
                applyText(text);
                // Putting the baseline at minus the ascent lands the text's top at y 0, matching
                // the box from bounds.
                canvas.drawText(text.text, 0, -textPaint.ascent(), textPaint);
            }
            if (i == selected) {
                canvas.drawRect(bounds(sticker), framePaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on empty space sets selected to -1, which removes the frame.
                selected = stickerAt(event.getX(), event.getY());
                if (selected >= 0 && stickers.get(selected) instanceof TextStickerConfig && textStickerSelectionCallback != null) {
                    textStickerSelectionCallback.onTextStickerSelected((TextStickerConfig) stickers.get(selected));
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                // Returning false on down leaves the rest of the gesture to other views, so this
                // view keeps only gestures that start on a sticker.
                return selected >= 0;
            case MotionEvent.ACTION_MOVE:
                if (selected < 0) {
                    return false;
                }
                // The delta is in view coordinates and applied after the existing transform, so
                // the sticker follows the finger exactly whatever its scale.
                matrices.get(selected).postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return selected >= 0;
        }
    }

    /**
     * The index of the topmost sticker whose frame holds the point, or -1.
     */
    private int stickerAt(float x, float y) {
        float[] point = new float[2];
        Matrix inverse = new Matrix();
        // Walks from the last sticker down because later stickers are drawn over earlier ones.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            point[0] = x;
            point[1] = y;
            matrices.get(i).invert(inverse);
            // The inverse takes the touch back into the sticker's own coordinates, where its box
            // is the plain rectangle from bounds.
            inverse.mapPoints(point);
            if (bounds(stickers.get(i)).contains(point[0], point[1])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The box always starts at the origin; its size is the bitmap's pixels, or the text's measured
     * width by its ascent-to-descent height.
     */
    private RectF bounds(Sticker sticker) {
        if (sticker instanceof BitmapSticker) {
            return new RectF(0, 0, ((BitmapSticker) sticker).bitmap.getWidth(), ((BitmapSticker) sticker).bitmap.getHeight());
        }
        TextStickerConfig text = (TextStickerConfig) sticker;
        applyText(text);
        return new RectF(0, 0, textPaint.measureText(text.text), textPaint.descent() - textPaint.ascent());
    }

    /**
     * Text size is not set here, so every text sticker uses the 32 dp size from the constructor.
     */
    private void applyText(TextStickerConfig text) {
        textPaint.setTypeface(text.typeface);
        textPaint.setTextAlign(text.align);
        textPaint.setColor(text.color);
    }
}
