package ads.mediation.sdk.api;

import android.app.Activity;

import ad.core.RewardAdConfig;

/** Creates the reward-video handle behind ad.core.AdLoader. */
public interface AdSdkImpl {
    SdkAdHandle createAdHandle(Activity activity, String posId, RewardAdConfig adListener, boolean refresh);
}
