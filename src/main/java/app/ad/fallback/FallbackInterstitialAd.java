/*
 * Placeholder interstitial adapter over InterstitialAdBase. show does nothing, and loadAd runs an
 * empty preparation hook and then sets the public loaded flag to false.
 */
package app.ad.fallback;

import android.app.Activity;

import ad.core.InterstitialAdConfig;
import ads.mediation.sdk.base.InterstitialAdBase;

public class FallbackInterstitialAd extends InterstitialAdBase {

    public boolean loaded;

    public FallbackInterstitialAd(Activity activity, String posId, InterstitialAdConfig cfg) {
        super(activity, posId, cfg);
    }

    @Override
    public void show() {
    }

    @Override
    public void loadAd() {
        prepareFallback();
        loaded = false;
    }

    public final void prepareFallback() {
    }
}
