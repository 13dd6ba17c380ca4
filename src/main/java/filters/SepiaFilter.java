package filters;

import android.graphics.Bitmap;

/** Old-photo brown: every pixel gets red at least green at least blue. */
public class SepiaFilter {
    public static Bitmap apply(Bitmap source) {
        return Pixels.matrix(source, .393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0);
    }
}
