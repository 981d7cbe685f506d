package app.ad.fallback;

import android.app.Activity;

import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.SplashAdapterBase;

/**
 * Splash that loads nothing of its own. Loading and showing all defer to SplashAdapterBase.
 */
public class YxSplashAd extends SplashAdapterBase {
    public YxSplashAd(Activity activity, SplashAdConfig adConfig, String posId, int fbStrategy) {
        super(activity, adConfig, posId, fbStrategy);
    }
}
