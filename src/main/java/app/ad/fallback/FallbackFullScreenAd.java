/*
 * Placeholder full-screen adapter over InterstitialAdBase2. show does nothing, and loadAd runs an
 * empty preparation hook and then sets the public loaded flag to false.
 */
package app.ad.fallback;

import android.app.Activity;

import ad.core.AdInterstitialListener;
import ads.mediation.sdk.base.InterstitialAdBase2;

public class FallbackFullScreenAd extends InterstitialAdBase2 {

    public boolean loaded;

    public FallbackFullScreenAd(Activity activity, String posId, AdInterstitialListener listener) {
        super(activity, posId, listener);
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
