package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Sets red, green and blue of every pixel to its luminance. */
public class GrayscaleFilter {
    public static Bitmap apply(Bitmap source) {
        return Pixels.map(source, c -> {
            int l = Pixels.luminance(c);
            return Pixels.argb(Color.alpha(c), l, l, l);
        });
    }
}
