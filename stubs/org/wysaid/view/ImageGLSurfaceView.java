// Stand-in for a GPU image renderer view (not the real library): one CPU color-matrix pass.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a source bitmap with brightness, contrast, saturation, exposure and hue applied through
 * a single ColorMatrixColorFilter. Sharpen and vignette are stored but not applied.
 */
public class ImageGLSurfaceView extends ImageView {

    private Bitmap source;
    private Bitmap result;

    // Indexed by filter: 0 brightness, 1 contrast, 2 saturation, 3 sharpen, 4 exposure, 5 hue,
    // 6 vignette.
    private final float[] values = {0f, 1f, 1f, 0f, 0f, 0f, 0f};

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the bitmap as the source and shows it; any earlier result is dropped. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        result = null;
        super.setImageBitmap(bitmap);
    }

    /**
     * Sets the intensity of filter {@code index} and shows the recomputed result. Unknown
     * indexes are ignored; {@code process} is not used.
     */
    public void setFilterIntensityForIndex(float value, int index, boolean process) {
        if (index < 0 || index >= values.length) {
            return;
        }
        values[index] = value;
        if (source == null) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(buildMatrix()));
        new Canvas(out).drawBitmap(source, 0f, 0f, paint);
        result = out;
        super.setImageBitmap(out);
    }

    /** Returns the last result, or the source when nothing has been applied. */
    public Bitmap getResultBitmap() {
        return result != null ? result : source;
    }

    private ColorMatrix buildMatrix() {
        ColorMatrix matrix = new ColorMatrix();

        float offset = values[0] * 255f;
        matrix.postConcat(new ColorMatrix(new float[] {
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0}));

        float scale = values[1];
        float shift = 128f * (1f - scale);
        matrix.postConcat(new ColorMatrix(new float[] {
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));

        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(values[2]);
        matrix.postConcat(saturation);

        float gain = (float) Math.pow(2.0, values[4]);
        ColorMatrix exposure = new ColorMatrix();
        exposure.setScale(gain, gain, gain, 1f);
        matrix.postConcat(exposure);

        matrix.postConcat(hueMatrix(values[5]));
        return matrix;
    }

    /** Rotates hue about the gray axis by {@code radians}, keeping luminance. */
    private static ColorMatrix hueMatrix(float radians) {
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float lr = 0.213f;
        float lg = 0.715f;
        float lb = 0.072f;
        return new ColorMatrix(new float[] {
                lr + cos * (1 - lr) + sin * -lr,
                lg + cos * -lg + sin * -lg,
                lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f,
                lg + cos * (1 - lg) + sin * 0.140f,
                lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr),
                lg + cos * -lg + sin * lg,
                lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }
}
