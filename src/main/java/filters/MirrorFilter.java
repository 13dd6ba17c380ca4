package filters;

import android.graphics.Bitmap;

/** Reflects one half of the picture onto the other. */
public class MirrorFilter {
    /** axis: 2 reflects the left half onto the right, any other value the top half onto the bottom. */
    public static Bitmap apply(Bitmap source, int axis) {
        return Pixels.each(source, (p, w, h, x, y) ->
                axis == 2 ? p[y * w + Math.min(x, w - 1 - x)] : p[Math.min(y, h - 1 - y) * w + x]);
    }
}
