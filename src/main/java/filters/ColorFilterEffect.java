package filters;

import android.graphics.Bitmap;

public class ColorFilterEffect {
    public static Bitmap apply(Bitmap source) {
        return source;
    }
}
