package filters;

import android.graphics.Bitmap;

/** Turns the hue of every pixel on the colour wheel, keeping its brightness. */
public class TintFilter {
    /** degrees: how far the hue turns (50 moves red toward yellow). */
    public static Bitmap apply(Bitmap source, int degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees)), s = (float) Math.sin(Math.toRadians(degrees));
        return Pixels.matrix(source,
                .213f + c * .787f - s * .213f, .715f - c * .715f - s * .715f, .072f - c * .072f + s * .928f, 0,
                .213f - c * .213f + s * .143f, .715f + c * .285f + s * .140f, .072f - c * .072f - s * .283f, 0,
                .213f - c * .213f - s * .787f, .715f - c * .715f + s * .715f, .072f + c * .928f + s * .072f, 0);
    }
}
