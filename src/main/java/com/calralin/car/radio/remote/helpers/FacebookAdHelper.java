/*
 * Shows ads for a given Context, putting a Facebook banner into a supplied RelativeLayout and
 * switching to StartApp ads when the Facebook banner errors or the Facebook interstitial is not
 * loaded. The banner and interstitial are held in fields so that destroyAds can release them
 * later. interstitialAdIntegration must run before showInterstitialAd or InterstitialAdWorking,
 * because both read the interstitial field without a null check. InterstitialAdWorking shows an ad
 * and starts an activity from the given Intent.
 */
package com.calralin.car.radio.remote.helpers;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.calralin.car.radio.remote.R;

public class FacebookAdHelper {
    Context mContext;
    RelativeLayout mRelativeLayout;

    /**
     * Keeps the context that creates ads and starts activities, and the container that receives
     * each banner view.
     */
    public FacebookAdHelper(Context mContext, RelativeLayout mRelativeLayout) {

        this.mContext = mContext;
        this.mRelativeLayout = mRelativeLayout;
    }

    private AdView adView;
    private InterstitialAd interstitialAd;
    boolean showAd = false;
    boolean adDismissed = false;

    public void BannerAdIntegration() {

        try {

            // These layout params are shared by the Facebook view and the StartApp banner, so
            // either one is centred horizontally and sized to its content.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            AdListener adListener = new AdListener() {
                // The container is emptied before the StartApp banner is added, so the failed
                // Facebook view is removed and only one banner stays visible.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to a StartApp banner when the Facebook banner fails.
                    mRelativeLayout.removeAllViews();
                    Banner banner = new Banner(mContext);

                    banner.setLayoutParams(params);
                    // Add the banner to the view.
                    mRelativeLayout.addView(banner);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            // Create the banner view
            adView = new AdView(mContext, mContext.getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            // The view is added to the container before the load request, so it sits in the layout
            // while the ad loads.
            mRelativeLayout.addView(adView);
            adView.setLayoutParams(params);

            // Initiate a request to load an ad.
            adView.loadAd(
                    adView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
            // An exception from building or requesting the banner is shown as a long toast with
            // the exception text instead of being thrown further.
            Toast.makeText(mContext, "Except on loading ad " + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call puts a new InterstitialAd for the fb_interstitial placement into the field and
     * starts loading it, with no listener attached.
     */
    public void interstitialAdIntegration() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(mContext, mContext.getResources().getString(R.string.fb_interstitial));
        // Load an ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .build());
    }

    /**
     * The null checks let this run even when BannerAdIntegration or interstitialAdIntegration was
     * never called.
     */
    public void destroyAds() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    public void showInterstitialAd() {

        // If the Facebook ad has not finished loading, a StartApp ad is shown in its place.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            StartAppAd.showAd(mContext);
        }

    }

    public boolean getInterstitialAdStatus() {
        return showAd;
    }

    public boolean isAdDismissed() {
        return adDismissed;

    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    InterstitialAdListener interstitialAdListener;

    public InterstitialAdListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    /**
     * When the Facebook interstitial is loaded and not invalidated, it is shown. An invalidated ad
     * goes straight to the Intent.
     */
    public void InterstitialAdWorking(final Intent intent) {
        if (interstitialAd.isAdLoaded()) {
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {

                ActivityStart(intent);

            } else if (interstitialAd.isAdInvalidated()) {
                ActivityStart(intent);
            } else {
                interstitialAd.show();

                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        ActivityStart(intent);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });

            }
        } else {
            // When nothing is loaded, a StartApp ad is shown and a fresh Facebook interstitial is
            // requested so a later call may have one ready. The activity then starts at once.
            StartAppAd.showAd(mContext);
            interstitialAdIntegration();
            ActivityStart(intent);
        }
    }

    /**
     * This uses the stored context, so if that context is not an Activity, Android needs
     * FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    public void ActivityStart(Intent intent) {

        mContext.startActivity(intent);


    }
}
