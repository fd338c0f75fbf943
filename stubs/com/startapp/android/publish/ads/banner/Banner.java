// Stand-in for the StartApp SDK, which no registry here serves: only what the app calls. An empty
// view where the StartApp banner would be; there is no ad network here.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
