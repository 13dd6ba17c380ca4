package filters;

import android.graphics.Bitmap;

/** Moves every channel away from mid-grey, so darks get darker and lights lighter. */
public class ContrastFilter {
    /** level: the distance from 128 is multiplied by level + 1; shift: then added to each channel. */
    public static Bitmap apply(Bitmap source, int level, int shift) {
        return Pixels.channels(source, c -> (c - 128) * (level + 1) + 128 + shift);
    }
}
