/*
 * Holds one layout id, set in a static block so it isn't a compile-time constant.
 */
package resourceids;

public final class LayoutIds {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2130968960;
    }
}
