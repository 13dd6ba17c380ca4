package filters;

import android.graphics.Bitmap;

public class BrightnessFilter {
    public static Bitmap apply(Bitmap source, int mode, float value) {
        return source;
    }
}
