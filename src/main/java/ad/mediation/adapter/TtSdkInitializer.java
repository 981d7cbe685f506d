package ad.mediation.adapter;

import android.app.Activity;

import ad.bytedance.CsjSdkInitAdapter;
import ads.mediation.sdk.config.remote.AdConfigRepository;

/**
 * Starts the CSJ SDK through its start-up adapter, with the values of the configuration's "sdk"
 * part.
 */
public class TtSdkInitializer {
    public static void init(Activity activity, String packageName, String appKey) {
        new CsjSdkInitAdapter(activity, AdConfigRepository.getInstance().getSdkConfig("TT")).init();
    }
}
