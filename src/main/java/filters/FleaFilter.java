package filters;

import android.graphics.Bitmap;

public class FleaFilter {
    public static Bitmap apply(Bitmap source) {
        return source;
    }
}
