package filters;

import android.graphics.Bitmap;

public class ColorDepthFilter {
    public static Bitmap apply(Bitmap source, int value) {
        return source;
    }
}
