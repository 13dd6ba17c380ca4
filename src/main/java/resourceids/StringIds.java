/*
 * Holds one string id, set in a static block so it isn't a compile-time constant.
 */
package resourceids;

public final class StringIds {
    public static final int STRING_ID;

    static {
        STRING_ID = 2131952806;
    }
}
