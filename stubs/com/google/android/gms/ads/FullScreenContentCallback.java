// Stand-in for the ads SDK's full-screen content callback (not the real SDK): no-op hooks.
package com.google.android.gms.ads;

/**
 * Callback for a full-screen ad. Override the hooks you need.
 */
public class FullScreenContentCallback {

    /** Called when the ad is dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Called when the ad fails to show. */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
