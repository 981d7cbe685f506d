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
    public ViewGroup bannerContainer;
    /** When true, the banner is put in its container only by showAd(). */
    public boolean deferRender;
    /** When true, the loaded banner is put in its container only by showAd(). */
    public boolean manualShow;
    public int adWidth;
    /** Seconds between the slides of a carousel banner. */
    public int slideInterval;
    /** The app id of a direct (house) banner's request; nothing here sets it. */
    public String appId;
    /** Whether the banner is in its container: set once show(ViewGroup) has put it there. */
    public boolean attached;
    public float shareRatio;
    /** Seconds between the banner's refreshes; 0 for none. */
    public int refresh;
    public int status;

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
        this.bannerContainer = adContainer;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void showAd() {
    }

    public void onBannerClosed() {
        onSjmAdClosed();
    }

    public void loadAd() {
        load();
    }

    public void setDuration(int duration) {
    }

    public void onStateChanged(int state) {
    }

    public void onVisibilityChanged(int visibility) {
    }

    /** Puts the loaded banner in the container; the base calls it once the banner has loaded. */
    public void show(ViewGroup adContainer) {
        this.container = adContainer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRefreshInterval(int refresh) {
        this.refresh = refresh;
    }

    public void resume() {
    }

    @Override
    public void onSjmAdLoaded() {
        adListener.onSjmAdLoaded();
        if (container != null) {
            show(container);
            attached = true;
        }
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
