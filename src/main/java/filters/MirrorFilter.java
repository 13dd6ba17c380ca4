package filters;

import android.graphics.Bitmap;

public class MirrorFilter {
    public static Bitmap apply(Bitmap source, int value) {
        return source;
    }
}
