package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** The effects that take no parameter from the filter list, plus rounded corners. */
public class EffectFilters {
    /** Inverts the channels above 127, as if the film were flashed while developing. */
    public static Bitmap solarize(Bitmap source) {
        return Pixels.channels(source, c -> c > 127 ? 255 - c : c);
    }

    /** Adds 60 to blue. */
    public static Bitmap blueTint(Bitmap source) {
        return Pixels.matrix(source, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 60);
    }

    /** Adds 60 to green. */
    public static Bitmap greenTint(Bitmap source) {
        return Pixels.matrix(source, 1, 0, 0, 0, 0, 1, 0, 60, 0, 0, 1, 0);
    }

    /** Basket weave of 8 px threads, horizontal and vertical in turn, darker toward their edges. */
    public static Bitmap weave(Bitmap source) {
        return Pixels.each(source, (p, w, h, x, y) ->
                Pixels.scale(p[y * w + x], 1 - Math.abs(((x / 8 + y / 8) % 2 == 0 ? y : x) % 8 - 3.5) / 7));
    }

    /** Darkens toward the corners (vignette), as a toy camera's lens does. */
    public static Bitmap lomo(Bitmap source) {
        return Pixels.each(source, (p, w, h, x, y) ->
                Pixels.scale(p[y * w + x], 1 - .7 * (Math.pow(x * 2.0 / w - 1, 2) + Math.pow(y * 2.0 / h - 1, 2)) / 2));
    }

    /** Four levels per channel: 0, 85, 170 and 255. */
    public static Bitmap posterize(Bitmap source) {
        return Pixels.channels(source, c -> c / 64 * 85);
    }

    /** Grey lines on white where the luminance changes toward the lower right neighbour. */
    public static Bitmap contour(Bitmap source) {
        return Pixels.each(source, (p, w, h, x, y) -> {
            int v = 255 - 4 * Math.abs(Pixels.luminance(p[y * w + x])
                    - Pixels.luminance(p[Math.min(y + 1, h - 1) * w + Math.min(x + 1, w - 1)]));
            return Pixels.argb(Color.alpha(p[y * w + x]), v, v, v);
        });
    }

    /** Rows and columns sway on sine waves, as seen through moving water. */
    public static Bitmap water(Bitmap source) {
        return Pixels.each(source, (p, w, h, x, y) ->
                Pixels.at(p, w, h, x + 4 * Math.sin(y * .15), y + 2 * Math.sin(x * .1)));
    }

    /** Pixels drift along nested sine waves that curl like veins in marble. */
    public static Bitmap marble(Bitmap source) {
        return Pixels.each(source, (p, w, h, x, y) -> {
            double a = (x + y) * .05 + 3 * Math.sin(y * .05);
            return Pixels.at(p, w, h, x + 5 * Math.sin(a), y + 5 * Math.cos(a));
        });
    }

    /** Rings spread from the centre, as on a pond after a stone falls in. */
    public static Bitmap ripple(Bitmap source) {
        return Pixels.each(source, (p, w, h, x, y) -> {
            double dx = x - w / 2.0, dy = y - h / 2.0, d = Math.hypot(dx, dy);
            double k = 1 + 4 * Math.sin(d / 3) / (d + 1);
            return Pixels.at(p, w, h, w / 2.0 + dx * k, h / 2.0 + dy * k);
        });
    }

    /** radius: corner radius in pixels; the pixels outside the rounded corners become transparent. */
    public static Bitmap rounded(Bitmap source, float radius) {
        return Pixels.each(source, (p, w, h, x, y) -> {
            float dx = Math.max(0, Math.max(radius - x - .5f, x + .5f - w + radius));
            float dy = Math.max(0, Math.max(radius - y - .5f, y + .5f - h + radius));
            return dx * dx + dy * dy > radius * radius ? 0 : p[y * w + x];
        });
    }
}
