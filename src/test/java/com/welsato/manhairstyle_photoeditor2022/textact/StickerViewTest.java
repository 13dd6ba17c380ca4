/*
 * Tests StickerView's gestures and drawing by feeding real touch events to the editor's own
 * sticker view. Dragging the body moves a sticker, and dragging its corner zoom icon scales and
 * rotates it about its centre. Touching its delete icon removes it, and locking the view makes it
 * ignore touches and stop drawing its icons. Each check renders the view into a fresh 200x200
 * bitmap and reads single pixels.
 */
package com.welsato.manhairstyle_photoeditor2022.textact;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.BitmapCache;
import app.sticker.DrawableSticker;

/** A 40x40 blue sticker, centred at (100,100) on a 200x200 sticker view with the editor's icons. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private static final int BLUE = 0xFF0000FF;
    private StickerView view;

    @Before
    public void setUp() {
        BitmapCache.iconBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        view = Robolectric.buildActivity(EditorActivity.class).setup().get().stickerView;
        // Calling layout directly gives the view its 200x200 size without a measure pass.
        view.layout(0, 0, 200, 200);
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(BLUE);
        view.addSticker(new DrawableSticker(new BitmapDrawable(view.getResources(), blue)), "sticker");
    }

    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void drag(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private Bitmap draw() {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void dragZoomAndDelete() {
        drag(100, 100, 130, 100);
        // The centre has moved 30 to the right, to (130,100), so the 40-wide sticker now covers x
        // from 110 to 150. Pixel 145 is inside it, while 85, which lay inside the old span of 80
        // to 120, is not.
        assertEquals(BLUE, draw().getPixel(145, 100));
        assertNotEquals(BLUE, draw().getPixel(85, 100));
        // Zoom icon on the top-left corner (110,80): twice as far from the centre (130,100)
        // and 45 degrees clockwise, so the sticker becomes an 80x80 diamond.
        drag(110, 80, 130, 100 - 56.57f);
        Bitmap zoomed = draw();
        // The diamond's half-diagonal is 40 times the square root of 2, about 56.57, so its right
        // tip reaches x 186.57 and (172,100) is inside. (165,135) lies 35 + 35 = 70 from the
        // centre in taxicab distance, so it is outside.
        assertEquals(BLUE, zoomed.getPixel(172, 100));
        assertNotEquals(BLUE, zoomed.getPixel(165, 135));
        // Delete icon on the top-right corner, now the diamond's right tip.
        touch(MotionEvent.ACTION_DOWN, 186, 100);
        // A transparent pixel at the old centre shows that nothing is drawn there any more.
        assertEquals(0, draw().getPixel(130, 100));
    }

    @Test
    public void lockedViewIgnoresTouchesAndDrawsNoIcons() {
        // (76,76) lies just outside the sticker's top-left corner at (80,80), where the corner
        // icon is drawn.
        assertNotEquals(0, draw().getPixel(76, 76));
        view.setLocked(true);
        drag(100, 100, 150, 100);
        Bitmap locked = draw();
        assertEquals(0, locked.getPixel(76, 76));
        // Had the drag worked, the centre would be at (150,100) with the sticker covering x 130 to
        // 170. The centre staying blue and 145 staying clear show that the touch was ignored.
        assertEquals(BLUE, locked.getPixel(100, 100));
        assertEquals(0, locked.getPixel(145, 100));
    }
}
