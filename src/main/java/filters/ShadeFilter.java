package filters;

import android.graphics.Bitmap;

public class ShadeFilter {
    public static Bitmap apply(Bitmap source, int value) {
        return source;
    }
}
