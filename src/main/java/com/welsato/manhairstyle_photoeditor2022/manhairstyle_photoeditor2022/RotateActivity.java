/*
 * Rotates the shared edit bitmap a quarter turn per tap of the left or right button, each turn
 * building on the last. Done stores the current bitmap in BitmapCache.iconBitmap and finishes with
 * RESULT_OK.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.ads.AdsActivity;
import app.ads.BitmapCache;

/**
 * Turns BitmapCache.iconBitmap in quarter turns; "Done" puts the turned bitmap back there and
 * returns RESULT_OK.
 */
public class RotateActivity extends AdsActivity implements View.OnClickListener {

    private ImageView imageView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        imageView = findViewById(R.id.imageView);
        bitmap = BitmapCache.iconBitmap;
        imageView.setImageBitmap(bitmap);
        findViewById(R.id.leftButton).setOnClickListener(this);
        findViewById(R.id.rightButton).setOnClickListener(this);
        findViewById(R.id.doneButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three buttons share this listener, so Done is checked first and returns before any
        // rotation.
        if (v.getId() == R.id.doneButton) {
            BitmapCache.iconBitmap = bitmap;
            setResult(RESULT_OK);
            finish();
            return;
        }
        Matrix matrix = new Matrix();
        // Left turns -90 degrees; any other non-Done view turns +90.
        matrix.setRotate(v.getId() == R.id.leftButton ? -90 : 90);
        // Creates a new bitmap with width and height swapped, e.g. 400x300 becomes 300x400, while
        // the cached original stays untouched until Done.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
    }
}
