package ads.mediation.sdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.adapter.shared.callback.PlatformErrorListener;

/**
 * A splash adapter. The wrapper calls {@link #load()} (fetch only) and {@link #showIn(ViewGroup)}
 * (show what was fetched, or fetch and show); an adapter implements {@link #loadAd()},
 * {@link #loadAndShow(ViewGroup)} and {@link #show(ViewGroup)}. While a wrapper's error listener
 * is set, errors go to it, so that it can try the next platform.
 */
public class SplashAdapterBase extends AdAdapterBase<SplashAdConfig> {
    public int fbStrategy;
    public int timeout;
    public boolean showRequested;
    public boolean fetchRequested;
    public String platform;
    public String wrapperPosId;
    public int priority;
    public int sceneId;
    public boolean adLoading;
    public boolean bidding;
    public int bidFloor;
    public float bidRate;
    public int bidTimeout;
    public boolean preload;
    public PlatformErrorListener errorListener;

    public SplashAdapterBase(Activity activity, SplashAdConfig adListener, String posId, int fbStrategy) {
        super(activity, posId, adListener);
        this.fbStrategy = fbStrategy;
        this.timeout = fbStrategy;
    }

    public Activity getSplashActivity() {
        return activity;
    }

    public int getAdType() {
        return 1;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void load() {
        fetchRequested = true;
        showRequested = false;
        loadAd();
    }

    public void showIn(ViewGroup container) {
        this.container = container;
        showRequested = true;
        if (fetchRequested) {
            show(container);
        } else {
            loadAndShow(container);
        }
    }

    public void loadAd() {
    }

    public void loadAndShow(ViewGroup container) {
        this.container = container;
    }

    public void show(ViewGroup container) {
        this.container = container;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setPlatform(String platform, String wrapperPosId) {
        this.platform = platform;
        this.wrapperPosId = wrapperPosId;
    }

    public void setErrorListener(PlatformErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setBidRate(float bidRate) {
        this.bidRate = bidRate;
    }

    public void setBidTimeout(int bidTimeout) {
        this.bidTimeout = bidTimeout;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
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
        adListener.onSjmAdDismissed();
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        adLoading = false;
        if (errorListener != null) {
            errorListener.onPlatformError(posId, platform, error);
        } else {
            adListener.onSjmAdError(error);
        }
    }
}
