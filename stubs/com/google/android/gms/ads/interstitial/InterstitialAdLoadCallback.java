// Stand-in for the ads SDK's interstitial load callback (not the real SDK): no-op hooks.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Callback for loading an interstitial ad. Override the hooks you need.
 */
public abstract class InterstitialAdLoadCallback {

    /** Called when the ad has loaded. */
    public void onAdLoaded(InterstitialAd ad) {
    }

    /** Called when the ad fails to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
