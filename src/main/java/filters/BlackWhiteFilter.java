package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Two tones: white where the luminance is at least 128, black elsewhere. */
public class BlackWhiteFilter {
    public static Bitmap apply(Bitmap source) {
        return Pixels.map(source, c -> (c & 0xFF000000) | (Pixels.luminance(c) < 128 ? 0 : 0xFFFFFF));
    }
}
