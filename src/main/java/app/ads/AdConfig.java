/*
 * Holds process-wide mutable ad settings and shared drawing state as public static fields, which
 * other classes read and write directly. The ad unit ids feed the loaders in AdsActivity.
 * adShowing, adCounter and adThreshold together form the interstitial pacing state that
 * showInterstitial and onBackPressed update.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spannable;

public class AdConfig {

    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    public static String nativeAdId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String nativeAdLargeId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String rewardAdId = "YOUR_REWARDED_AD_UNIT_ID";

    public static String websiteUrl = "https://www.studio.example/";

    public static int startCount = 0;

    public static int clickCount = 0;

    public static boolean adShowing = false;
    /**
     * Starts at 7, already above the threshold of 3, so the first showInterstitial call (7 becomes
     * 8) loads an ad. After a dismissal it is reset to 0, and three more calls are needed before
     * the next load.
     */
    public static int adCounter = 7;
    public static int adThreshold = 3;

    public static Bitmap logoBitmap;
    public static int shadowColor;
    public static Typeface typeface;
    public static float shadowRadius;
    public static float shadowDx;
    public static float shadowDy;

    public static Spannable spannable;


    public static int colorValue;

    public static Shader gradient;
    public static CharSequence text;

    public static int[] iconResIds = {
            R.drawable.overlay_21,
            R.drawable.overlay_01,

            R.drawable.overlay_12,
            R.drawable.overlay_14,
            R.drawable.overlay_15,
            R.drawable.overlay_16,
            R.drawable.overlay_17,
            R.drawable.overlay_18,
            R.drawable.overlay_19,
            R.drawable.overlay_20,
            R.drawable.overlay_02,
            R.drawable.overlay_03,
            R.drawable.overlay_04,
            R.drawable.overlay_05,
            R.drawable.overlay_06,
            R.drawable.overlay_07,
            R.drawable.overlay_08,
            R.drawable.overlay_09,
            R.drawable.overlay_10,
            R.drawable.overlay_11,
            R.drawable.overlay_13,
    };
}
