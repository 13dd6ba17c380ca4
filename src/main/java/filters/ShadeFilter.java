package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Looks through coloured glass: each channel is multiplied by that of the shade colour. */
public class ShadeFilter {
    /** shadeColor: an ARGB colour int; -15000 is 0xFFFFC568, a warm orange. */
    public static Bitmap apply(Bitmap source, int shadeColor) {
        return Pixels.matrix(source, Color.red(shadeColor) / 255f, 0, 0, 0,
                0, Color.green(shadeColor) / 255f, 0, 0, 0, 0, Color.blue(shadeColor) / 255f, 0);
    }
}
