package filters;

import android.graphics.Bitmap;

/** A rose lens: green is halved, red and blue are kept. */
public class ColorFilterEffect {
    public static Bitmap apply(Bitmap source) {
        return Pixels.matrix(source, 1, 0, 0, 0, 0, .5f, 0, 0, 0, 0, 1, 0);
    }
}
