/*
 * Lays a chosen overlay image over the shared edit bitmap. Each thumbnail carries its drawable id
 * in its tag, and a tap decodes that image and blends it. Later seek-bar changes re-blend the same
 * overlay at the new opacity. Every blend starts from a fresh copy of BitmapCache.iconBitmap, so
 * blends never stack. Done stores the last blend back in the cache.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.ads.AdConfig;
import app.ads.AdsActivity;
import app.ads.BitmapCache;

/**
 * Lays one of the AdConfig.iconResIds images over BitmapCache.iconBitmap, stretched to the photo
 * and as opaque as the seek bar says; "Done" puts the blend back there and returns RESULT_OK.
 */
public class OverlayActivity extends AdsActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageView imageView;
    private SeekBar seekBar;
    private Bitmap overlay;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        imageView = findViewById(R.id.imageView);
        // With no overlay picked, Done hands back the untouched photo.
        result = BitmapCache.iconBitmap;
        imageView.setImageBitmap(result);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.doneButton).setOnClickListener(this);
        // One thumbnail per overlay, 64dp square; its tag holds the drawable id.
        LinearLayout list = findViewById(R.id.overlayList);
        // Converts 64dp to pixels; at a density of 2 that is 128px.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int id : AdConfig.iconResIds) {
            ImageView item = new ImageView(this);
            item.setImageResource(id);
            // The tag is the only link from a tapped thumbnail to its image; onClick casts it back
            // to Integer.
            item.setTag(id);
            item.setOnClickListener(this);
            list.addView(item, new LinearLayout.LayoutParams(size, size));
        }
    }

    private void blend() {
        Bitmap photo = BitmapCache.iconBitmap;
        // Canvas needs a mutable bitmap, and drawing into a copy leaves the cached photo clean for
        // the next blend.
        result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Multiplying before dividing keeps precision in integer math: progress 50 of 100 gives
        // 12750 / 100 = 127.
        paint.setAlpha(255 * seekBar.getProgress() / seekBar.getMax());
        // A null source rect takes the whole overlay, stretched to the photo's full size whatever
        // its aspect ratio.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), paint);
        imageView.setImageBitmap(result);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Until an overlay is picked there is nothing to blend.
        if (overlay != null) {
            blend();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        // Done and the thumbnails share this listener, so any other view is taken to be a
        // thumbnail with an Integer tag.
        if (v.getId() == R.id.doneButton) {
            BitmapCache.iconBitmap = result;
            setResult(RESULT_OK);
            finish();
            return;
        }
        // The overlay is decoded again on every tap, even when the same thumbnail is tapped twice.
        overlay = BitmapFactory.decodeResource(getResources(), (Integer) v.getTag());
        blend();
    }
}
