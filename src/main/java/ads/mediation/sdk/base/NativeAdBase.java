package ads.mediation.sdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;

/**
 * A native (feed) adapter that draws its ad into the container it is given: the driver calls
 * {@link #loadAd()}.
 */
public class NativeAdBase extends AdAdapterBase<NativeAdConfig> {
    public ViewGroup adContainer;
    public AdSize adSize;

    public NativeAdBase(Activity activity, String posId, NativeAdConfig adListener, ViewGroup adContainer) {
        super(activity, posId, adListener);
        this.adContainer = adContainer;
        this.container = adContainer;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd() {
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
