package filters;

import android.graphics.Bitmap;

/** Adds the same amount to red, green and blue. */
public class BrightnessFilter {
    /** direction: 1 brightens, -1 darkens; amount: how much each channel moves (0..255). */
    public static Bitmap apply(Bitmap source, int direction, float amount) {
        return Pixels.channels(source, c -> Math.round(c + direction * amount));
    }
}
