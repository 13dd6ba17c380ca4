package filters;

import android.graphics.Bitmap;

/** Fewer colours: every channel is rounded down to a multiple of step. */
public class ColorDepthFilter {
    /** step: the gap between kept levels; 128 keeps 0 and 128. */
    public static Bitmap apply(Bitmap source, int step) {
        return Pixels.channels(source, c -> c - c % step);
    }
}
