// Stand-in for the ads SDK's interstitial load callback (not the real SDK): no-op hooks.
package I1;

import w1.m_2;

/**
 * Callback for loading an interstitial ad. Override the hooks you need.
 */
public abstract class b_2 {

    /** Called when the ad has loaded. */
    public void b(a_2 ad) {
    }

    /** Called when the ad fails to load. */
    public void a(m_2 error) {
    }
}
