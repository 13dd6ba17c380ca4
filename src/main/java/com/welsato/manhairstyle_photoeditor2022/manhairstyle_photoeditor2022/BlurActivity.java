/*
 * Blurs the shared edit bitmap with a separable box blur sized by the seek bar. Each bar change
 * blurs afresh from BitmapCache.iconBitmap, never from the previous result, so lowering the bar
 * reduces the blur. Done stores the latest result back in the cache and finishes with RESULT_OK.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.ads.AdsActivity;
import app.ads.BitmapCache;

/**
 * Blurs BitmapCache.iconBitmap by the radius on the seek bar; "Done" puts the blurred bitmap back
 * there and returns RESULT_OK.
 */
public class BlurActivity extends AdsActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageView imageView;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        imageView = findViewById(R.id.imageView);
        // Starting from the unblurred bitmap means Done without moving the bar returns the image
        // unchanged.
        result = BitmapCache.iconBitmap;
        imageView.setImageBitmap(result);
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);
        findViewById(R.id.doneButton).setOnClickListener(this);
    }

    /**
     * Box blur: each pixel becomes the mean of the 2 * radius + 1 pixels around it, first along
     * its row, then along its column, with edge pixels repeated. Radius 0 returns src itself.
     */
    static Bitmap blur(Bitmap src, int radius) {
        if (radius == 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight(), n = 2 * radius + 1;
        int[] in = new int[w * h], out = new int[w * h];
        // Pixels come out as ARGB ints in row-major order, so pixel (x, y) sits at y * w + x.
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0;
                    for (int k = -radius; k <= radius; k++) {
                        // Clamping the index to the first or last pixel repeats edge pixels, so
                        // the window always holds n samples.
                        int c = pass == 0 ? in[y * w + Math.min(w - 1, Math.max(0, x + k))]
                                : in[Math.min(h - 1, Math.max(0, y + k)) * w + x];
                        // The unsigned shift keeps alpha 0..255; a signed shift would make opaque
                        // pixels negative.
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                    // Integer division truncates each channel; with radius 1, n is 3, and values
                    // 10, 20 and 31 give 61 / 3 = 20.
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
                }
            }
            // Swapping makes the column pass read the row pass's output; after both passes the
            // final pixels are in in.
            int[] swap = in;
            in = out;
            out = swap;
        }
        return Bitmap.createBitmap(in, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each call does two passes of w * h * n samples, so a larger radius costs proportionally
        // more per bar change.
        result = blur(BitmapCache.iconBitmap, progress);
        imageView.setImageBitmap(result);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        BitmapCache.iconBitmap = result;
        setResult(RESULT_OK);
        finish();
    }
}
