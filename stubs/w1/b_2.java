// Stand-in for the ads SDK's ad error (not the real SDK): a message holder.
package w1;

/**
 * An error reported when a loaded ad fails to show.
 */
public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
