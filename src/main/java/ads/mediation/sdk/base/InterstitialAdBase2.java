package ads.mediation.sdk.base;

import android.app.Activity;

import ad.core.AdError2;
import ad.core.AdInterstitialListener;

/**
 * An interstitial adapter: the driver calls {@link #loadAd()}, then {@link #show()}.
 */
public class InterstitialAdBase2 extends AdAdapterBase<AdInterstitialListener> {

    public InterstitialAdBase2(Activity activity, String posId, AdInterstitialListener adListener) {
        super(activity, posId, adListener);
    }

    public void loadAd() {
    }

    public void show() {
    }

    @Override
    public void onSjmAdLoaded() {
        adListener.onSjmAdLoaded();
    }

    @Override
    public void onSjmAdShow() {
        adListener.onSjmAdShow();
    }

    @Override
    public void onSjmAdClicked() {
        adListener.onSjmAdClicked();
    }

    @Override
    public void onSjmAdClosed() {
        adListener.onSjmAdClosed();
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        adListener.onSjmAdError(error);
    }
}
