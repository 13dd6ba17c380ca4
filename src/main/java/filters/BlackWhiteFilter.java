package filters;

import android.graphics.Bitmap;

public class BlackWhiteFilter {
    public static Bitmap apply(Bitmap source) {
        return source;
    }
}
