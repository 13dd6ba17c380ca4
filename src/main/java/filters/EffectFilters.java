package filters;

import android.graphics.Bitmap;

public class EffectFilters {
    public static Bitmap solarize(Bitmap source) {
        return source;
    }

    public static Bitmap blueTint(Bitmap source) {
        return source;
    }

    public static Bitmap weave(Bitmap source) {
        return source;
    }

    public static Bitmap greenTint(Bitmap source) {
        return source;
    }

    public static Bitmap lomo(Bitmap source) {
        return source;
    }

    public static Bitmap posterize(Bitmap source) {
        return source;
    }

    public static Bitmap contour(Bitmap source) {
        return source;
    }

    public static Bitmap water(Bitmap source) {
        return source;
    }

    public static Bitmap marble(Bitmap source) {
        return source;
    }

    public static Bitmap ripple(Bitmap source) {
        return source;
    }

    public static Bitmap rounded(Bitmap source, float radius) {
        return source;
    }
}
