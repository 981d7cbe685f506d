// Stand-in for the Kuaishou ad SDK (not served by Maven Central): the SDK entry point.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

/** Answers getLoadManager() only after an init with an app id. */
public class KsAdSDK {
    private static KsLoadManager loadManager;
    public static Context context;
    public static SdkConfig config;
    public static boolean personalRecommend = true;
    public static boolean started;

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        KsAdSDK.context = context;
        config = sdkConfig;
        loadManager = TextUtils.isEmpty(sdkConfig.appId) ? null : new KsLoadManager();
        return loadManager != null;
    }

    public static void start() {
        started = loadManager != null;
    }
}
