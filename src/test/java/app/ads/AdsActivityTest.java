/*
 * Robolectric tests of the ad helpers in AdsActivity: the interstitial gate that counts calls in
 * the static fields of AdConfig, the filling of native ad views with media, and the banner loader.
 * The tests set AdConfig.adCounter directly, because its value carries from one call to the next.
 */
package app.ads;

import static org.junit.Assert.*;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @Test
    public void interstitialRunsFollowUpOnceAndResetsCounterAfterShow() {
        // setup() takes the activity through create, start and resume before the helpers are
        // called.
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // A one-element array lets the lambda count its runs.
        int[] runs = {0};
        // Below the threshold: the step runs at once and the counter only rises.
        AdConfig.adCounter = 0;
        activity.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(1, AdConfig.adCounter);
        // At the threshold: the step waits for the shown ad's dismissal, then the counter resets.
        AdConfig.adCounter = AdConfig.adThreshold - 1;
        // One below the threshold, so this call brings the counter to adThreshold and an ad is
        // shown instead of the step running.
        activity.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(AdConfig.adThreshold, AdConfig.adCounter);
        // Running the queued main-thread work lets the ad finish and be dismissed, which runs the
        // step and clears the counter and adShowing.
        ShadowLooper.idleMainLooper();
        assertEquals(2, runs[0]);
        assertEquals(0, AdConfig.adCounter);
        assertFalse(AdConfig.adShowing);
    }

    @Test
    public void nativeAdsGetMediaAndBannerSurvivesRefresh() {
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        MediaContent media = new MediaContent();
        // Only getMediaContent is overridden; the checks below use assertSame, so each view must
        // hold that very object.
        NativeAd ad = new NativeAd() {
            @Override
            public MediaContent getMediaContent() {
                return media;
            }
        };
        NativeAdView full = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(ad, full);
        assertSame(media, full.getMediaView().getMediaContent());
        NativeAdView simple = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_small, null);
        activity.populateSimpleNativeAdView(ad, simple);
        assertSame(media, simple.getMediaView().getMediaContent());

        RelativeLayout container = new RelativeLayout(activity);
        activity.loadGoogleBanner(activity, container);
        // Lets the first banner load finish before the refresh.
        ShadowLooper.idleMainLooper();
        // A refresh loads the shown banner again, and its loaded callback fires once more.
        ((AdView) container.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        // A second loaded callback must not add a second banner view, so one child remains.
        assertEquals(1, container.getChildCount());
    }
}
