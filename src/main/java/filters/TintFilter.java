package filters;

import android.graphics.Bitmap;

public class TintFilter {
    public static Bitmap apply(Bitmap source, int value) {
        return source;
    }
}
