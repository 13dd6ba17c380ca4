// Stand-in for the ads SDK's native ad (not the real SDK): fixed placeholder text, no images.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * A placeholder native ad with a headline, body and call-to-action only.
 */
public class NativeAd {

    /**
     * Receives a loaded native ad.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /**
     * An ad image.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "Placeholder ad text";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** Always null: the placeholder has no icon. */
    public Image getIcon() {
        return null;
    }

    /** Always null: the placeholder has no price. */
    public String getPrice() {
        return null;
    }

    /** Always null: the placeholder has no store. */
    public String getStore() {
        return null;
    }

    /** Always null: the placeholder has no media. */
    public MediaContent getMediaContent() {
        return null;
    }
}
