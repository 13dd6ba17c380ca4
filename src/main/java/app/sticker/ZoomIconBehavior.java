/*
 * Drives the corner icon that resizes and turns a sticker. On touch-down it records the sticker's
 * matrix, its centre on the view, and the finger's distance and angle from that centre. Each move
 * then rebuilds the matrix from that record, so the change follows where the finger is now
 * relative to where it started.
 */
package app.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.welsato.manhairstyle_photoeditor2022.textact.StickerView;

/**
 * Scales and rotates the sticker about its centre as the finger moves nearer to it, farther
 * from it or around it.
 */
public class ZoomIconBehavior extends IconBehavior {

    private final Matrix startMatrix = new Matrix();
    private float centerX, centerY, startDistance, startAngle;

    @Override
    public void onActionDown(StickerView view, Sticker sticker, MotionEvent event) {
        startMatrix.set(sticker.matrix);
        float[] corners = sticker.getCorners();
        // Corners 0,1 and 6,7 are top-left and bottom-right, so their midpoint is the centre even
        // after rotation.
        centerX = (corners[0] + corners[6]) / 2;
        centerY = (corners[1] + corners[7]) / 2;
        startDistance = distance(event);
        startAngle = angle(event);
    }

    @Override
    public void onActionMove(StickerView view, Sticker sticker, MotionEvent event) {
        // Example: down 100px from the centre, now 150px away, gives a scale of 1.5.
        float scale = distance(event) / startDistance;
        // Restarting from the saved matrix keeps scale and angle relative to touch-down; applying
        // them to the current matrix would compound them on every move event.
        sticker.matrix.set(startMatrix);
        sticker.matrix.postScale(scale, scale, centerX, centerY);
        sticker.matrix.postRotate(angle(event) - startAngle, centerX, centerY);
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - centerX, event.getY() - centerY);
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX));
    }
}
