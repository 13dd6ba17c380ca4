// Stand-in for the ads SDK's ad listener (not the real SDK): no-op hooks.
package com.google.android.gms.ads;

/**
 * Listener for ad events. Override the hooks you need.
 */
public abstract class AdListener {

    /** Called when the ad is clicked. */
    public void onAdClicked() {
    }

    /** Called when the ad is closed. */
    public void onAdClosed() {
    }

    /** Called when the ad fails to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Called when the ad has loaded. */
    public void onAdLoaded() {
    }

    /** Called when the ad is opened. */
    public void onAdOpened() {
    }
}
