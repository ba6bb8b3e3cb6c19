/*
 * An ImageView that lets the user paint a translucent stroke over its bitmap while a round
 * magnifier follows the finger. onTouchEvent records the touch, copies the source bitmap on each
 * down event, and extends touchPath. onDraw maps the touch into bitmap coordinates, extends
 * bitmapPath, paints it onto the copy, samples it into pointSet and draws the zoomed loupe. On up
 * or cancel, a copy of the sampled points goes to the DrawFinishedHandler and both paths are
 * reset. onDraw only paints once a down event has created drawingBitmap and drawingCanvas.
 */
package com.renvezo.picspro.neonview.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.HashSet;

@SuppressLint({"AppCompatCustomView"})
public class CustomBrush extends ImageView {
    public Paint loupePaint;
    public Paint brushPaint;
    // Defaults to a handler that ignores the points, so onTouchEvent can call it without a null
    // check.
    public CustomBrush.DrawFinishedHandler drawFinishedHandler = new EmptyDrawFinishedHandler();
    public boolean hasBitmapDrawable = false;
    public boolean pathStarted = false;
    public final Path bitmapPath = new Path();
    public final Path touchPath = new Path();
    // The constructor uses this unscaled for the stroke width (2 × 14 = 28 px), while
    // setmBrushRadius scales it by screen density.
    public int brushRadius = 14;
    public boolean actionDown = false;
    public final Matrix zoomMatrix = new Matrix();
    public final RectF imageBounds = new RectF();
    public int magnificationFactor = 2;
    // Low four bits hold vertical placement and the next four hold horizontal; 68 is 64 + 4, which
    // setGravity reads as above and left. The offsets stay zero until setGravity or setRadius
    // runs.
    public int loupeGravity = 68;
    public boolean drawing = false;
    public final Path clipPath = new Path();
    public int loupeOffsetX = 0;
    public int loupeOffsetY = 0;
    // True when the loupe has been moved below the finger, so onDraw shifts the zoom to match.
    public boolean loupeFlipped = false;
    public Bitmap drawingBitmap;
    public Canvas drawingCanvas;
    public float touchX;
    public float touchY;
    public float loupeX;
    public float loupeY;
    public int loupeRadius;
    public final int horizontalMargin;
    // Integer bitmap-pixel points sampled from bitmapPath; rebuilt on every drawing pass.
    public final HashSet pointSet = new HashSet();
    public Paint touchPathPaint;
    public final int verticalMargin;

    public void setGravity(int gravity) {
        // With loupeRadius 140 and margin 30: 4 gives -(35 + 140 + 30) = -205, 1 gives 70 + 30 =
        // 100, and 2 gives 0; any other value leaves loupeOffsetY unchanged.
        int vertical = gravity & 15;
        int margin = this.verticalMargin;
        if (vertical != 4) {
            if (vertical != 1) {
                if (vertical == 2) {
                    this.loupeOffsetY = 0;
                }
            } else {
                this.loupeOffsetY = this.loupeRadius / 2 + margin;
            }
        } else {
            this.loupeOffsetY = -(this.loupeRadius / 4 + this.loupeRadius + margin);
        }

        // Same radius and margin: 16 gives +100, 32 gives 0 and 64 gives -100; other values keep
        // the old offset.
        int horizontal = gravity & 240;
        margin = this.horizontalMargin;
        if (horizontal == 16) {
            this.loupeOffsetX = this.loupeRadius / 2 + margin;
        } else if (horizontal == 32) {
            this.loupeOffsetX = 0;
        } else if (horizontal == 64) {
            this.loupeOffsetX = -(this.loupeRadius / 2 + margin);
        }

        this.loupeGravity = gravity;
    }

    public void setRadius(int radius) {
        // Gravity is reapplied because both offsets depend on loupeRadius.
        this.loupeRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, this.getResources().getDisplayMetrics());
        this.setGravity(this.loupeGravity);
    }

    public void setmBrushRadius(int radius) {
        this.brushRadius = radius;
        // densityDpi / 160 is the dp-to-pixel scale, so radius 10 at 480 dpi gives 3 × 20 = 60 px;
        // both paints share this width.
        float width = this.getContext().getResources().getDisplayMetrics().densityDpi / 160.0F * (radius * 2);
        this.brushPaint.setStrokeWidth(width);
        this.touchPathPaint.setStrokeWidth(width);
    }

    public CustomBrush(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loupePaint = new Paint();
        this.loupePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, this.getResources().getDisplayMetrics()));
        this.loupePaint.setStyle(Paint.Style.STROKE);
        this.loupePaint.setColor(Color.WHITE);
        this.loupePaint.setAlpha(127);
        this.brushPaint = new Paint();
        this.brushPaint.setColor(Color.parseColor("#123456"));
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setStrokeWidth((float)(this.brushRadius * 2));
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setAlpha(127);
        this.touchPathPaint = new Paint();
        this.touchPathPaint.setColor(Color.parseColor("#789456"));
        this.touchPathPaint.setAntiAlias(true);
        this.touchPathPaint.setStrokeWidth((float)(this.brushRadius * 2));
        this.touchPathPaint.setStyle(Paint.Style.STROKE);
        this.touchPathPaint.setStrokeJoin(Paint.Join.ROUND);
        this.touchPathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.touchPathPaint.setAlpha(127);
        // The default loupe is 70 dp with 15 dp margins, converted to pixels for this display.
        this.loupeRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, this.getResources().getDisplayMetrics());
        this.horizontalMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, this.getResources().getDisplayMetrics());
        this.verticalMargin = this.horizontalMargin;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // Maps the drawable's bounds through the image matrix into view coordinates, giving the
        // on-screen image rectangle that onDraw uses to convert touches.
        if (drawable instanceof BitmapDrawable) {
            this.hasBitmapDrawable = true;
            Matrix imageMatrix = this.getImageMatrix();
            RectF bounds = this.imageBounds;
            bounds.set(drawable.getBounds());
            imageMatrix.mapRect(bounds);
        }

        super.invalidateDrawable(drawable);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs only during a stroke, after a down event has created the bitmap copy and its
        // canvas.
        if (this.drawing && this.drawingCanvas != null && this.drawingBitmap != null) {
            canvas.drawPath(this.touchPath, this.touchPathPaint);
            // Map the touch point from view coordinates into bitmap coordinates
            RectF bounds = this.imageBounds;
            // Example: a 1000 px wide bitmap shown from x 100 to 600 gives scaleX 2, so touchX 350
            // maps to 700 − 200 = 500.
            float scaleX = this.drawingBitmap.getWidth() / (bounds.right - bounds.left);
            float scaleY = this.drawingBitmap.getHeight() / (bounds.bottom - bounds.top);
            float bitmapX = this.touchX * scaleX - bounds.left * scaleX;
            float bitmapY = this.touchY * scaleY - bounds.top * scaleY;
            Path path = this.bitmapPath;
            // A new down event, or the first pass of a stroke, starts a subpath at the touch
            // point; later passes add a line to it.
            if (this.actionDown || !this.pathStarted) {
                this.pathStarted = true;
                path.moveTo(bitmapX, bitmapY);
            }

            if (this.drawing && !this.actionDown) {
                path.lineTo(bitmapX, bitmapY);
            }

            // The set is rebuilt from the whole path on each pass, so it holds the points of the
            // stroke so far.
            HashSet points = this.pointSet;
            points.clear();
            PathMeasure pathMeasure = new PathMeasure(path, false);
            float length = pathMeasure.getLength();
            // Sample the path about every two pixels
            int count = (int)(length * 0.5F) + 1;
            float[] pos = new float[]{0.0F, 0.0F};

            // A length of 10 gives a count of 6, sampled at 0, 2, 4, 6, 8 and 10 along the path.
            for(int index = 0; index < count; ++index) {
                // A path with no length has no position to give, so it adds no point.
                if (!pathMeasure.getPosTan(index * length / Math.max(count - 1, 1), pos, null)) {
                    continue;
                }
                points.add(new PointF((int)pos[0], (int)pos[1]));
            }

            // The whole accumulated path is drawn onto the bitmap copy on every pass.
            this.drawingCanvas.drawPath(path, this.brushPaint);
            if (!this.hasBitmapDrawable) {
                Log.w("LoupeView", "In order to get zoom in your images the src image should be a Bitmap");
            } else {
                // Draw a magnified circle of the image around the loupe position
                canvas.save();
                Path clipPath = this.clipPath;
                clipPath.reset();
                clipPath.addCircle(this.loupeX, this.loupeY, this.loupeRadius, Path.Direction.CW);
                canvas.clipPath(clipPath);
                // Scales by the factor, applies the image matrix, then shifts back by (factor − 1)
                // times the touch offset; with factor 2 and an x offset of 100 the shift is −100.
                // The vertical offset also subtracts loupeOffsetY, and a further 3 × radius when
                // the loupe is flipped.
                Matrix matrix = this.zoomMatrix;
                matrix.reset();
                float factor = (float)this.magnificationFactor;
                matrix.preScale(factor, factor);
                matrix.postConcat(this.getImageMatrix());
                float offsetX = this.touchX - bounds.left;
                float offsetY = this.touchY - bounds.top - (float)this.loupeOffsetY;
                float translateY = offsetY;
                if (this.loupeFlipped) {
                    translateY = offsetY - (float)(this.loupeRadius * 3);
                }

                matrix.postTranslate(-offsetX * (float)(this.magnificationFactor - 1), -translateY * (float)(this.magnificationFactor - 1));
                // Draws the painted copy, so the stroke shows inside the loupe.
                canvas.drawBitmap(this.drawingBitmap, matrix, null);
                canvas.drawCircle(this.loupeX, this.loupeY, this.loupeRadius, this.loupePaint);
                // The inner ring uses the raw brushRadius, not the density-scaled stroke width.
                canvas.drawCircle(this.loupeX, this.loupeY, this.brushRadius, this.loupePaint);
                canvas.restore();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Reset on every event and set again only if this event's loupe would cross the top edge.
        this.loupeFlipped = false;
        boolean state;
        // Every action but up and cancel counts as drawing.
        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
            state = true;
        } else {
            state = false;
        }

        this.drawing = state;
        this.loupeX = event.getX() + (float)this.loupeOffsetX;
        this.loupeY = event.getY() + (float)this.loupeOffsetY;
        // Move the loupe below the finger when it would leave the top edge
        if (this.loupeY - (float)(this.loupeRadius / 2) < 0.0F) {
            // With radius 200 and offset -280, a finger at y 50 puts loupeY at -230; since -330 is
            // below 0, loupeY becomes 370.
            this.loupeY += (float)(this.loupeRadius * 3);
            this.loupeFlipped = true;
        }

        this.touchX = event.getX();
        this.touchY = event.getY();
        // Only a down event starts a stroke; the drawable must be a BitmapDrawable for the cast.
        if (action == MotionEvent.ACTION_DOWN) {
            state = true;
        } else {
            state = false;
        }

        this.actionDown = state;
        Path path = this.touchPath;
        if (state) {
            path.moveTo(event.getX(), event.getY());
            Bitmap source = ((BitmapDrawable)this.getDrawable()).getBitmap();
            // Painting goes onto this mutable ARGB_8888 copy, never onto the source bitmap.
            this.drawingBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // These are raw drawable bounds; invalidateSelf below calls back into
            // invalidateDrawable, which maps them to view coordinates again.
            this.imageBounds.set(this.getDrawable().getBounds());
            this.drawingCanvas = new Canvas(this.drawingBitmap);
            this.drawingCanvas.drawBitmap(source, 0.0F, 0.0F, null);
        }

        if (this.drawing && !this.actionDown) {
            path.lineTo(event.getX(), event.getY());
        }

        // Up or cancel ends the stroke; the handler gets a copy, so clearing the set afterwards
        // leaves its copy intact.
        if (!this.drawing) {
            path.reset();
            this.bitmapPath.reset();
            this.pathStarted = false;
            HashSet points = this.pointSet;
            this.drawFinishedHandler.onPathFinished(new HashSet<>(points));
            points.clear();
        }

        this.invalidate();
        this.getDrawable().invalidateSelf();
        // Returning true keeps move and up events coming to this view.
        return true;
    }

    public void setDrawFinishedHadler(CustomBrush.DrawFinishedHandler handler) {
        this.drawFinishedHandler = handler;
    }

    // A factor of 1 means no zoom, since the scale is 1 and the shift is zero.
    public void setMFactor(int factor) {
        this.magnificationFactor = factor;
    }

    // Called on each up or cancel event with the bitmap points collected by the last drawing pass.
    public interface DrawFinishedHandler {
        void onPathFinished(HashSet pointSet);
    }
}
