// Stand-in for the ads SDK's full-screen content callback (not the real SDK): no-op hooks.
package w1;

/**
 * Callback for a full-screen ad. Override the hooks you need.
 */
public class l_2 {

    /** Called when the ad is dismissed. */
    public void b() {
    }

    /** Called when the ad fails to show. */
    public void c(b_2 error) {
    }
}
