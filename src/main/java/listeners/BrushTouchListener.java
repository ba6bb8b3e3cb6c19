package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.renvezo.picspro.dashboard.NeonEffectActivity;

/**
 * Moves the neon ring: one finger drags, two fingers also scale and rotate. The same change goes
 * to the back and the front neon layer, so the two halves stay together. Touches are measured in
 * the parent's coordinates, so the moving layer does not shift them.
 */
public class BrushTouchListener implements View.OnTouchListener {
    private int pointers;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A copy, because transform() changes the event; the original is left for the system and
        // the copy is recycled.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        // The view's matrix maps its own coordinates to the parent's, including translation, scale
        // and rotation.
        parentEvent.transform(view.getMatrix());
        int action = event.getActionMasked();
        float[] xs = new float[2];
        float[] ys = new float[2];
        // Only the first two pointers count; a third finger is ignored.
        int count = Math.min(parentEvent.getPointerCount(), 2);
        for (int i = 0; i < count; i++) {
            xs[i] = parentEvent.getX(i);
            ys[i] = parentEvent.getY(i);
        }
        parentEvent.recycle();

        float x = xs[0];
        float y = ys[0];
        float distance = 0.0F;
        float angle = 0.0F;
        if (count == 2) {
            x = (xs[0] + xs[1]) / 2;
            y = (ys[0] + ys[1]) / 2;
            distance = (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
            angle = (float) Math.toDegrees(Math.atan2(ys[1] - ys[0], xs[1] - xs[0]));
        }
        // Moves only when the pointer count is unchanged. A finger added or lifted just resets the
        // reference point, so the layers do not jump.
        if (action == MotionEvent.ACTION_MOVE && count == pointers) {
            // Both static layers must be set on NeonEffectActivity before any touch arrives.
            for (View layer : new View[]{NeonEffectActivity.backSpiralView, NeonEffectActivity.frontSpiralView}) {
                layer.setTranslationX(layer.getTranslationX() + x - lastX);
                layer.setTranslationY(layer.getTranslationY() + y - lastY);
                // lastDistance > 0 avoids division by zero. For example, a spread from 200 to 300
                // px scales by 1.5.
                if (count == 2 && lastDistance > 0) {
                    layer.setScaleX(layer.getScaleX() * distance / lastDistance);
                    layer.setScaleY(layer.getScaleY() * distance / lastDistance);
                    layer.setRotation(layer.getRotation() + angle - lastAngle);
                }
            }
        }
        pointers = count;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }
}
