package com.welsato.manhairstyle_photoeditor2022.mywork;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms by pinch between 1x and 4x of its fitted image and, while zoomed, pans by a
 * one-finger drag. Back at 1x it shows the fitted, centred image again.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // While zoomed, a drag pans the image instead of swiping the parent (e.g. a ViewPager).
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        } else if (action == MotionEvent.ACTION_MOVE && scale > 1f && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When a finger of a pinch lifts, follow the one still down.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getScaleType() != ScaleType.MATRIX) {
                // Zooming starts from the image as the layout fitted it.
                matrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            float newScale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 4f));
            matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
            scale = newScale;
            if (scale == 1f) {
                setScaleType(ScaleType.FIT_CENTER);
            } else {
                setImageMatrix(matrix);
            }
            return true;
        }
    }
}
