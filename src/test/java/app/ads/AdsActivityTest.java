package app.ads;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @Test
    public void interstitialRunsFollowUpOnceAndResetsCounterAfterShow() {
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        int[] runs = {0};
        // Below the threshold: the step runs at once and the counter only rises.
        AdConfig.adCounter = 0;
        activity.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(1, AdConfig.adCounter);
        // At the threshold: the step waits for the shown ad's dismissal, then the counter resets.
        AdConfig.adCounter = AdConfig.adThreshold - 1;
        activity.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(AdConfig.adThreshold, AdConfig.adCounter);
        ShadowLooper.idleMainLooper();
        assertEquals(2, runs[0]);
        assertEquals(0, AdConfig.adCounter);
        assertFalse(AdConfig.adShowing);
    }
}
