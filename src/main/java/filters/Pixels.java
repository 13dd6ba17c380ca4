package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.IntUnaryOperator;

/**
 * Loops the filters share. Each returns a new ARGB_8888 bitmap of the source's size and leaves
 * the source unchanged.
 */
final class Pixels {

    /** Gives output pixel (x, y) from the source pixels p, w wide and h high. */
    interface Rule {
        int at(int[] p, int w, int h, int x, int y);
    }

    static Bitmap each(Bitmap src, Rule rule) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h], out = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) out[y * w + x] = rule.at(p, w, h, x, y);
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Maps each ARGB pixel on its own. */
    static Bitmap map(Bitmap src, IntUnaryOperator op) {
        return each(src, (p, w, h, x, y) -> op.applyAsInt(p[y * w + x]));
    }

    /** Maps red, green and blue alike through op; alpha is kept. */
    static Bitmap channels(Bitmap src, IntUnaryOperator op) {
        return map(src, c -> argb(Color.alpha(c), op.applyAsInt(Color.red(c)),
                op.applyAsInt(Color.green(c)), op.applyAsInt(Color.blue(c))));
    }

    /** m holds the rows for red, green and blue: the weights of r, g, b, then an added constant. */
    static Bitmap matrix(Bitmap src, float... m) {
        return map(src, c -> {
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            return argb(Color.alpha(c), m[0] * r + m[1] * g + m[2] * b + m[3],
                    m[4] * r + m[5] * g + m[6] * b + m[7], m[8] * r + m[9] * g + m[10] * b + m[11]);
        });
    }

    /** Source pixel nearest to (x, y), clamped to the edges; displacement effects read through it. */
    static int at(int[] p, int w, int h, double x, double y) {
        int ix = (int) Math.max(0, Math.min(w - 1, Math.round(x)));
        int iy = (int) Math.max(0, Math.min(h - 1, Math.round(y)));
        return p[iy * w + ix];
    }

    /** Scales red, green and blue of c by f. */
    static int scale(int c, double f) {
        return argb(Color.alpha(c), (float) (Color.red(c) * f), (float) (Color.green(c) * f), (float) (Color.blue(c) * f));
    }

    static int luminance(int c) {
        return (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
    }

    /** Packs the channels, each rounded and clamped to 0..255. */
    static int argb(int a, float r, float g, float b) {
        return Color.argb(a, clamp(r), clamp(g), clamp(b));
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
