package ads.mediation.sdk.base;

import android.app.Activity;

import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

/**
 * A full-screen video adapter: the driver calls {@link #loadAd()}, then {@link #show()}.
 */
public class InterstitialAdBase extends AdAdapterBase<InterstitialAdConfig> {

    public InterstitialAdBase(Activity activity, String posId, InterstitialAdConfig adListener) {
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

    public void onSjmAdVideoCached() {
        adListener.onSjmAdVideoCached();
    }

    public void onSjmAdVideoComplete() {
        adListener.onSjmAdVideoComplete();
    }
}
