// Stand-in for the ads SDK's native-ad loader (not the real SDK): delivers a placeholder ad.
package w1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native-ad loader. Loading posts the placeholder ad and then i() to the main looper.
 */
public class f_2 {

    private final NativeAd.OnNativeAdLoadedListener loadedListener;
    private final d_2 adListener;

    private f_2(NativeAd.OnNativeAdLoadedListener loadedListener, d_2 adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    /** Loads one ad. */
    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadedListener != null) {
                loadedListener.onNativeAdLoaded(new NativeAd());
            }
            if (adListener != null) {
                adListener.i();
            }
        });
    }

    /**
     * Builder for a native-ad loader.
     */
    public static class a_2 {

        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private d_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 b(NativeAd.OnNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public a_2 c(d_2 listener) {
            this.adListener = listener;
            return this;
        }

        public f_2 a() {
            return new f_2(loadedListener, adListener);
        }
    }
}
