package filters;

import android.graphics.Bitmap;

public class SepiaFilter {
    public static Bitmap apply(Bitmap source) {
        return source;
    }
}
