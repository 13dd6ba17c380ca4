package filters;

import android.graphics.Bitmap;

public class InvertFilter {
    public static Bitmap apply(Bitmap source) {
        return source;
    }
}
