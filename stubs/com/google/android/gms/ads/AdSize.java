// Stand-in for the ads SDK's ad size (not the real SDK): width and height in dp.
package com.google.android.gms.ads;

/**
 * An ad size in dp.
 */
public class AdSize {

    /** The standard banner size, 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
