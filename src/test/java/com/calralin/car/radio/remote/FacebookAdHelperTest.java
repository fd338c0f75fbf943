/*
 * Tests FacebookAdHelper against the ad stubs, where every Facebook load reports an error and no
 * interstitial ever loads. The banner test checks the fallback to the StartApp Banner and the
 * toast shown on an exception. The interstitial test checks that an intent starts at once when no
 * ad is ready.
 */
package com.calralin.car.radio.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.calralin.car.radio.remote.helpers.FacebookAdHelper;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdHelperTest {

    @Test
    public void bannerFallsBackToStartAppOnErrorAndToastsOnException() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        // The stub AdView always reports onError, so the container must end up holding exactly one
        // StartApp Banner, centred horizontally.
        new FacebookAdHelper(activity, container).BannerAdIntegration();
        assertEquals(1, container.getChildCount());
        Banner banner = (Banner) container.getChildAt(0);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.CENTER_HORIZONTAL]);

        // With a null container, the test expects a toast beginning "Except on loading ad "
        // instead of a crash.
        new FacebookAdHelper(activity, null).BannerAdIntegration();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Except on loading ad "));
    }

    @Test
    public void unloadedInterstitialStartsActivityAtOnceAndRequestsAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookAdHelper helper = new FacebookAdHelper(activity, new RelativeLayout(activity));
        // destroyAds is called before any ad is made, so the helper must handle that case.
        helper.destroyAds();
        helper.interstitialAdIntegration();
        InterstitialAd first = helper.getInterstitialAd();
        helper.showInterstitialAd();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The stub ad never loads, so the intent must start right away, and a new InterstitialAd
        // must replace the first one.
        helper.InterstitialAdWorking(intent);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        assertNotSame(first, helper.getInterstitialAd());
        helper.destroyAds();
    }
}
