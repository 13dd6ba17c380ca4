package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.ads.AdsActivity;
import app.ads.BitmapCache;

/**
 * Crops BitmapCache.iconBitmap to a frame the user drags. Done puts the cropped bitmap back there
 * and returns RESULT_OK; back returns without a result.
 */
public class CropActivity extends AdsActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);

        final CropView cropView = findViewById(R.id.crop_view);
        cropView.bitmap = BitmapCache.iconBitmap;

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapCache.iconBitmap = cropView.crop();
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Draws the bitmap fitted in the view with the frame over it, first the whole image. A drag
     * that starts near the frame's bottom-right corner resizes it; any other drag moves it. The
     * frame stays inside the image.
     */
    public static class CropView extends View {
        /** Touch radius of the resize corner and the frame's smallest side, in view pixels. */
        private static final float HANDLE = 60;
        Bitmap bitmap;
        /** Where the bitmap is drawn, in view pixels. */
        private final RectF image = new RectF();
        final RectF frame = new RectF();
        private final Paint paint = new Paint();
        private boolean resizing;
        private float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float bw = bitmap.getWidth() * scale, bh = bitmap.getHeight() * scale;
            image.set((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
            frame.set(image);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, image, null);
            canvas.drawRect(frame, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                resizing = Math.hypot(x - frame.right, y - frame.bottom) < HANDLE;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (resizing) {
                    frame.right = Math.min(Math.max(x, frame.left + HANDLE), image.right);
                    frame.bottom = Math.min(Math.max(y, frame.top + HANDLE), image.bottom);
                } else {
                    frame.offset(Math.max(image.left - frame.left, Math.min(x - lastX, image.right - frame.right)),
                            Math.max(image.top - frame.top, Math.min(y - lastY, image.bottom - frame.bottom)));
                }
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }

        /** Cuts the frame out of the bitmap, mapped from view to bitmap pixels. */
        Bitmap crop() {
            float s = bitmap.getWidth() / image.width();
            return Bitmap.createBitmap(bitmap, (int) ((frame.left - image.left) * s), (int) ((frame.top - image.top) * s),
                    (int) (frame.width() * s), (int) (frame.height() * s));
        }
    }
}
