// Stand-in for the ads SDK's interstitial ad (not the real SDK): shows nothing, reports dismissal.
package I1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import w1.g_2;
import w1.l_2;

/**
 * An interstitial ad. Loading always succeeds; showing reports dismissal on the main looper.
 */
public class a_2 {

    private l_2 contentCallback;

    /** Loads an ad and posts it to the callback's b(). */
    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    /** Sets the full-screen content callback. */
    public void c(l_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    /** Shows the ad; the callback field is read when the posted call runs. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                contentCallback.b();
            }
        });
    }
}
