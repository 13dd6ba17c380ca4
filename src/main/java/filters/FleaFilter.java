package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/** Grainy noise: each pixel gets lighter or darker by up to 48; the fixed seed repeats it. */
public class FleaFilter {
    public static Bitmap apply(Bitmap source) {
        Random random = new Random(1);
        return Pixels.map(source, c -> {
            int n = random.nextInt(97) - 48;
            return Pixels.argb(Color.alpha(c), Color.red(c) + n, Color.green(c) + n, Color.blue(c) + n);
        });
    }
}
