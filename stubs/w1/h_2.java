// Stand-in for the ads SDK's ad size (not the real SDK): width and height in dp.
package w1;

/**
 * An ad size in dp.
 */
public class h_2 {

    /** The standard banner size, 320x50 dp. */
    public static final h_2 i = new h_2(320, 50);

    private final int width;
    private final int height;

    public h_2(int width, int height) {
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
