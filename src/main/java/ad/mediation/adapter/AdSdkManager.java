/*
 * Lazily creates one shared holder of the CSJ ad loader, built from the application context of the
 * first activity passed to getInstance. Both fields point to the same TTAdNative object.
 * isInitialized ignores its argument and returns AdSdkState's flag.
 */
package ad.mediation.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the one CSJ ad loader, under both names the adapters read it.
 */
public class AdSdkManager {
    public static AdSdkManager instance;
    public TTAdNative ttAdNative;
    public TTAdNative adNative;

    public AdSdkManager(Activity activity) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        adNative = ttAdNative;
    }

    public static synchronized AdSdkManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdSdkManager(activity);
        }
        return instance;
    }

    public boolean isInitialized(Activity activity) {
        return AdSdkState.initialized;
    }
}
