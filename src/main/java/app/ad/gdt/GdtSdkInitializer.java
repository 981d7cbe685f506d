package app.ad.gdt;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

import org.json.JSONObject;

import ads.mediation.sdk.config.remote.AdConfigRepository;

/**
 * Starts the GDT SDK before its first ad is built, with the app id of the configuration's "sdk"
 * part; the caller's arguments are only its defaults.
 */
public class GdtSdkInitializer {

    public static void init(Activity activity, String packageName, String appKey) {
        JSONObject config = AdConfigRepository.getInstance().getSdkConfig("gdt");
        GDTAdSdk.init(activity.getApplicationContext(), config.optString("pkg", packageName), config.optString("appId", appKey));
    }
}
