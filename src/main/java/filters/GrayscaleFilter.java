package filters;

import android.graphics.Bitmap;

public class GrayscaleFilter {
    public static Bitmap apply(Bitmap source) {
        return source;
    }
}
