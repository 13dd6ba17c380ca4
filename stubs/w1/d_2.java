// Stand-in for the ads SDK's ad listener (not the real SDK): no-op hooks.
package w1;

/**
 * Listener for ad events. Override the hooks you need.
 */
public abstract class d_2 {

    /** Called when the ad is clicked. */
    public void S() {
    }

    /** Called when the ad is closed. */
    public void d() {
    }

    /** Called when the ad fails to load. */
    public void e(m_2 error) {
    }

    /** Called when the ad has loaded. */
    public void i() {
    }

    /** Called when the ad is opened. */
    public void o() {
    }
}
