/*
 * Robolectric tests of CropActivity, which takes its image from the static BitmapCache.iconBitmap.
 * A confirmed crop is written back to that field; going back leaves it as it was. Each test puts a
 * two-colour image in the cache before the activity is built, so the crop can be checked by
 * colour.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.BitmapCache;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    private Activity activity;

    /** A 200x100 red image whose bottom-right quarter is blue. */
    @Before
    public void setUp() {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Canvas c = new Canvas(b);
        // The clip confines the blue fill to x 100..200 and y 50..100.
        c.clipRect(100, 50, 200, 100);
        c.drawColor(Color.BLUE);
        BitmapCache.iconBitmap = b;
        activity = Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0; dispatchTouchEvent sends the event
        // through the view's normal touch handling.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void resizeMoveAndDone() {
        CropActivity.CropView v = activity.findViewById(R.id.crop_view);
        // The frame object is read live, so right and bottom give the bottom-right corner as it
        // currently stands.
        RectF f = v.frame;
        float cx = f.centerX(), cy = f.centerY();
        // The bottom-right corner to the middle: the top-left quarter; then move far off: clamped
        // to the bottom-right quarter.
        touch(v, MotionEvent.ACTION_DOWN, f.right, f.bottom);
        touch(v, MotionEvent.ACTION_MOVE, cx, cy);
        touch(v, MotionEvent.ACTION_DOWN, 0, 0);
        touch(v, MotionEvent.ACTION_MOVE, 9999, 9999);
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Bitmap crop = BitmapCache.iconBitmap;
        // The delta of 1 allows for rounding of the frame to whole pixels; a quarter of 200x100 is
        // 100x50.
        assertEquals(100, crop.getWidth(), 1);
        assertEquals(50, crop.getHeight(), 1);
        // A blue pixel at (0, 0) shows the crop starts at or beyond (100, 50) in the source.
        assertEquals(Color.BLUE, crop.getPixel(0, 0));
    }

    @Test
    public void backGivesNoResult() {
        Bitmap before = BitmapCache.iconBitmap;
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // assertSame shows the cache still holds the same bitmap object, not just an equal one.
        assertSame(before, BitmapCache.iconBitmap);
    }
}
