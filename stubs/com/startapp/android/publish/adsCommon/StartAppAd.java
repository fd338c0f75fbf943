// Stand-in for the StartApp SDK, which no registry here serves: only what the app calls. There is
// no ad network here, so showAd shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
