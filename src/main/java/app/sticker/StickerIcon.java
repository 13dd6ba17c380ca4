package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A button drawn on one corner of the selected sticker: position 0 is top-left, 1 top-right,
 * 2 bottom-left and 3 bottom-right. Its behaviour acts when it is touched.
 */
public class StickerIcon {

    private final Drawable drawable;
    private final int position;
    private IconBehavior behavior;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconBehavior(IconBehavior behavior) {
        this.behavior = behavior;
    }

    public IconBehavior getIconBehavior() {
        return behavior;
    }

    /**
     * Draws the icon centred on its corner; corners come from Sticker.getCorners.
     */
    public void draw(Canvas canvas, float[] corners) {
        int x = (int) corners[position * 2];
        int y = (int) corners[position * 2 + 1];
        int half = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds(x - half, y - half, x + half, y + half);
        drawable.draw(canvas);
    }

    public boolean contains(float[] corners, float x, float y) {
        return Math.hypot(x - corners[position * 2], y - corners[position * 2 + 1])
                <= drawable.getIntrinsicWidth() / 2f;
    }
}
