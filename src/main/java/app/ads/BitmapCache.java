/*
 * Holds two static bitmaps shared across the app, null until assigned.
 */
package app.ads;

import android.graphics.Bitmap;

public class BitmapCache {

    public static android.graphics.Bitmap backgroundBitmap;
    public static Bitmap iconBitmap;
}
