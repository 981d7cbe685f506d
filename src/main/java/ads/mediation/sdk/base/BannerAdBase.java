package ads.mediation.sdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdError2;
import ad.core.BannerAdConfig;

/**
 * A banner adapter: the driver calls {@link #setAdContainer(ViewGroup)}, then {@link #loadAd()},
 * which loads the banner and shows it in the container.
 */
public class BannerAdBase extends AdAdapterBase<BannerAdConfig> {
    public ViewGroup adContainer;

    public BannerAdBase(Activity activity, String posId, BannerAdConfig adListener) {
        this(activity, posId, adListener, null);
    }

    public BannerAdBase(Activity activity, String posId, BannerAdConfig adListener, ViewGroup adContainer) {
        super(activity, posId, adListener);
        setAdContainer(adContainer);
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
        this.container = adContainer;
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
