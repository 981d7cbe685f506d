// Stand-in for the CSJ (Pangle) ad SDK (not served by Maven Central): start-up and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public static Context context;
    public static TTAdConfig config;
    /** The config last handed to updateAdConfig. */
    public static TTAdConfig updatedConfig;
    public static boolean started;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context;
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        post(() -> {
            started = true;
            callback.success();
        });
    }

    public static void updateAdConfig(TTAdConfig config) {
        updatedConfig = config;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
