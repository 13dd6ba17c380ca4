/*
 * Base activity with ad helpers that subclasses call on themselves. showInterstitial paces
 * full-screen ads through the shared counter in AdConfig and reports completion through an
 * ActionCallback. The banner and native loaders empty a container and fill it only when a load
 * succeeds. The two populate methods bind a loaded NativeAd's assets into the views of an inflated
 * layout. onCreate chooses the light or dark theme from ThemeHelper, and onBackPressed also
 * advances the interstitial counter.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import settings.ThemeHelper;

import callbacks.ActionCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AdsActivity extends AppCompatActivity {

    int pendingCount = 0;

    /**
     * Every call raises the shared counter, and loading runs only once it reaches
     * AdConfig.adThreshold. Each branch ends in callback.onAction, so callers should put their
     * follow-up step there.
     */
    public void showInterstitial(AppCompatActivity activity, ActionCallback callback) {

        // The increment happens before the threshold check, so the call that brings the counter up
        // to the threshold is the one that loads. For example, after a dismissal the counter reads
        // 0; calls raise it to 1, 2 and then 3, and that third call loads.
        AdConfig.adCounter += 1;
        // Set at once and cleared again on every exit path below, so it stays true while a load or
        // show is in progress.
        AdConfig.adShowing = true;
        // A new dialog is made on each call but shown only on the loading path; it is tied to this
        // activity, not to the activity argument.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait");
        AdRequest adRequest = new AdRequest.Builder().build();

        if (AdConfig.adCounter >= AdConfig.adThreshold) {
            dialog.show();
            // The load is asynchronous, so this method returns before either callback runs;
            // callback.onAction is deferred until the ad result arrives.
            InterstitialAd.load(this, AdConfig.interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {

                    // Dismissed before show(activity), so the progress dialog is gone first.
                    dialog.dismiss();
                    interstitialAd.show(activity);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            dialog.dismiss();
                            AdConfig.adShowing = false;
                            // Only a dismissed ad resets the counter, which restarts the count
                            // toward the threshold.
                            AdConfig.adCounter = 0;

                            callback.onAction();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // The counter is left unchanged here, so the next showInterstitial
                            // call is still at or above the threshold and tries to load again.
                            AdConfig.adShowing = false;
                            callback.onAction();
                        }
                    });

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Neither the counter nor the threshold check is reset, so the next call will
                    // attempt another load.
                    AdConfig.adShowing = false;
                    dialog.dismiss();
                    callback.onAction();
                }
            });
        } else {
            // Below the threshold, callback.onAction runs synchronously, before this method
            // returns.
            AdConfig.adShowing = false;
            callback.onAction();
        }
    }

    /**
     * Clears the container first so repeated calls don't stack views. The banner is attached only
     * when onAdLoaded() fires, so the container stays empty until then.
     */
    public void loadGoogleBanner( Activity activity, final RelativeLayout container) {


        Log.e("uv_ads", "loadGoogleBanner: ");
        container.removeAllViews();
        // A fresh AdView is created on each call, so earlier banners are discarded when the
        // container is cleared.
        final AdView adView = new AdView(activity);

        AdRequest adRequest = new AdRequest.Builder().build();


        adView.setAdSize(AdSize.BANNER);
        // The size and unit id are set before loadAd, which needs both to build the request.
        adView.setAdUnitId(AdConfig.bannerAdId);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdLoaded() {
                // The only place the banner is attached; other outcomes leave the container empty.
                // A refresh calls this again, so the banner is taken out before it is added.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdOpened() {

            }
        });

    }

    /**
     * Loads a native ad for nativeAdId into the ad_unified layout and binds it through
     * populateNativeAdView. A failure is only logged, so rootView stays empty.
     */
    public void loadNativeAd( Activity activity, RelativeLayout rootView) {

        rootView.removeAllViews();
        AdLoader.Builder builder = new AdLoader.Builder(
                activity,
                AdConfig.nativeAdId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Inflating with a null parent leaves the view unattached until addView
                        // below. The inflater comes from this activity, not from the activity
                        // argument.
                        View inflatedView = getLayoutInflater().inflate(R.layout.ad_unified, null);
                        NativeAdView adView =
                                inflatedView.findViewById(R.id.ad_view);
                        populateNativeAdView(ad, adView);
                        // Cleared again because the result arrives later; a second call made
                        // meanwhile could otherwise leave two ad views in the container.
                        rootView.removeAllViews();
                        rootView.addView(inflatedView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("uvssss", "onAdFailedToLoad: " + loadAdError);
                    }

                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Unlike loadNativeAd, this uses nativeAdLargeId with the ad_native_small layout and the
     * simpler binder, and it clears the container on failure instead of logging.
     */
    public void loadNativeAdRetry(Activity activity, final RelativeLayout rootView) {

        rootView.removeAllViews();

        AdLoader.Builder builder = new AdLoader.Builder(
                activity,
                AdConfig.nativeAdLargeId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                View inflatedView = getLayoutInflater().inflate(R.layout.ad_native_small, null);

                NativeAdView adView =
                        inflatedView.findViewById(R.id.ad_native_view);

                populateSimpleNativeAdView(ad, adView);

                rootView.removeAllViews();
                rootView.addView(inflatedView);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Each onAdClicked() callback clears rootView and starts a new load into the same
                // container.
                super.onAdClicked();
                rootView.removeAllViews();
                loadNativeAdRetry(activity, rootView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Leaves the container empty, so a failed load shows nothing rather than a stale
                // ad.
                rootView.removeAllViews();
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press counts toward the interstitial threshold in the same way as a
        // showInterstitial call. With the counter at 1, one back press and one call reach 3 and
        // trigger a load.
        AdConfig.adCounter += 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        int theme = R.style.AppTheme;

        ThemeHelper themeHelper = new ThemeHelper(this);
        // A mode value of 1 selects the dark theme; any other value keeps AppTheme.
        if (themeHelper.getThemeMode() == 1) {

            theme = R.style.AppThemeDark;
        }

        setTheme(theme);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Binds only the media, headline, description and button. The casts require the ad_headline
     * and ad_description views to be TextViews and ad_button to be a Button, or they throw
     * ClassCastException.
     */
    public void populateSimpleNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {

            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_description));
        adView.setCallToActionView(adView.findViewById(R.id.ad_button));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Binds the full asset set: media, headline, body, call to action, icon, price and store. Each
     * view is registered on the NativeAdView before its content is set.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {

            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE, so its space collapses; price and store below use INVISIBLE,
        // so the layout keeps their positions.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // The view is hidden rather than given an empty text when the ad supplies no price; the
        // store block below follows the same rule.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

    }

}
