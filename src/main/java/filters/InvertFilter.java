package filters;

import android.graphics.Bitmap;

/** Negative: every channel c becomes 255 - c. */
public class InvertFilter {
    public static Bitmap apply(Bitmap source) {
        return Pixels.channels(source, c -> 255 - c);
    }
}
