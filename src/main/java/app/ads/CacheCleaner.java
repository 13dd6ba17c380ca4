package app.ads;

/**
 * Drops the full-size photo that MainActivity decoded once the editor has its scaled copy;
 * BitmapCache.iconBitmap, which the editor shows, stays.
 */
public final class CacheCleaner {

    public static void clear() {
        BitmapCache.backgroundBitmap = null;
    }
}
