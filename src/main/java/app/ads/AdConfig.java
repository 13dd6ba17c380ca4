package app.ads;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spannable;

/**
 * Mutable static settings shared by every caller; AdsActivity both reads and writes them.
 */
public class AdConfig {

    /**
     * Read at each load call, so changes apply to the next request.
     */
    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    public static String nativeAdId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String nativeAdLargeId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String rewardAdId = "YOUR_REWARDED_AD_UNIT_ID";

    public static String websiteUrl = "https://www.studio.example/";

    public static int startCount = 0;

    public static int clickCount = 0;

    /**
     * True from the start of showInterstitial until its outcome is known.
     */
    public static boolean adShowing = false;
    /**
     * Starting at 7 with a threshold of 3, the first showInterstitial call (counter 8) already
     * meets it. After a completed show the counter resets to 0 and needs three more increments,
     * from calls or back presses.
     */
    public static int adCounter = 7;
    public static int adThreshold = 3;

    public static Bitmap logoBitmap;
    public static int stateFlag;
    public static Typeface typeface;
    public static float textSizeA;
    public static float textSizeB;
    public static float textSizeC;

    public static Spannable spannable;


    public static int colorValue;

    public static Shader gradient;
    public static CharSequence text;

    public static int[] iconResIds = {
            2131231165,
            2131231145,

            2131231156,
            2131231158,
            2131231159,
            2131231160,
            2131231161,
            2131231162,
            2131231163,
            2131231164,
            2131231146,
            2131231147,
            2131231148,
            2131231149,
            2131231150,
            2131231151,
            2131231152,
            2131231153,
            2131231154,
            2131231155,
            2131231157,
    };
}
