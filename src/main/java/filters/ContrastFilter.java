package filters;

import android.graphics.Bitmap;

public class ContrastFilter {
    public static Bitmap apply(Bitmap source, int a, int b) {
        return source;
    }
}
