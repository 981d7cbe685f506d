// Stand-in for the Sigmob ad SDK (not served by Maven Central): the SDK entry point. It keeps the options it was started
// with and the personalised-ads switch, where a caller can read them.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    public boolean personalizedAdvertisingOn = true;
    public WindAdOptions options;

    public static WindAds sharedAds() {
        return SHARED;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
