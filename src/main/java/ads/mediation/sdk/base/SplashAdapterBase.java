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
    public int fetchDelay;
    public int ecpmPrice;
    public float shareRatio;
    /** True from load() until showIn(): the fetched ad is not put in the container yet. */
    public boolean fetchAdOnly;
    /** fetchAdOnly under the name Klevin's adapter reads. */
    public boolean displayed;
    /** The adapter's own load timeout; the constructor's fourth argument. */
    public int loadTimeout;

    public SplashAdapterBase(Activity activity, SplashAdConfig adListener, String posId, int fbStrategy) {
        super(activity, posId, adListener);
        this.fbStrategy = fbStrategy;
        this.timeout = fbStrategy;
        this.fetchDelay = fbStrategy;
        this.loadTimeout = fbStrategy;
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

    /** Fetch only: the show comes later, through show(container). */
    public void load() {
        fetchRequested = true;
        showRequested = true;
        preload = true;
        fetchAdOnly = true;
        displayed = true;
        loadAd();
    }

    /** Shows what load() fetched; with nothing fetched, fetches and shows on load. */
    public void showIn(ViewGroup container) {
        this.container = container;
        showRequested = fetchRequested;
        preload = fetchRequested;
        fetchAdOnly = false;
        displayed = false;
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
        this.sharingRate = bidRate;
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

    public void notifyAdLoaded() {
        onSjmAdLoaded();
    }

    public void notifyAdClicked() {
        onSjmAdClicked();
    }

    public void notifyAdError(AdError2 error) {
        onSjmAdError(error);
    }

    public void onSjmAdShowStart() {
        onSjmAdShow();
    }

    /** The splash ended, skipped or by its countdown: reported as the close. */
    public void onSjmAdShowEnd() {
        onSjmAdClosed();
    }

    public void onSjmAdSkipped() {
        onSjmAdClosed();
    }

    public void onSjmAdDismiss() {
        onSjmAdClosed();
    }

    public void reportBidEcpm() {
    }

    public void notifyPresent() {
        onSjmAdShow();
    }

    public void notifyClick() {
        onSjmAdClicked();
    }

    public void notifyDismissed() {
        onSjmAdClosed();
    }

    /** The countdown ran out: the splash ends. */
    public void notifyCountdownFinished() {
        onSjmAdClosed();
    }

    public void onSplashLoaded() {
        onSjmAdLoaded();
    }

    public void onSplashShow() {
        onSjmAdShow();
    }

    public void onSplashClick() {
        onSjmAdClicked();
    }

    public void onSplashClose() {
        onSjmAdClosed();
    }

    public void onSplashError(AdError2 error) {
        onSjmAdError(error);
    }

    /** The listener has no skip event. */
    public void onSplashSkip() {
    }

    public void notifyShow() {
        onSjmAdShow();
    }

    /** A skip that no close follows: reported as the close. */
    public void notifySkip() {
        onSjmAdClosed();
    }

    public void notifySkipped() {
        notifySkip();
    }

    /** A skip that the close follows. */
    public void notifyAdSkip() {
        onSplashSkip();
    }

    public void notifyTimeUp() {
        notifyCountdownFinished();
    }

    public void notifyShown() {
        onSjmAdShow();
    }

    public void notifyAdShow() {
        onSjmAdShow();
    }

    public void notifyClicked() {
        onSjmAdClicked();
    }

    /** The ad did not load in time. */
    public void notifyTimeOut() {
        onSjmAdError(new AdError2(999986, "广告加载超时"));
    }

    /** The SDK keeps the load timeout itself; the base runs no timer to cancel. */
    public void cancelTimeout() {
    }

    public void onStop() {
    }

    public void onSplashEvent(int code, int errCode, String msg) {
    }

    // Bidding hooks of splash adapters.
    public int getAdjustedPrice() {
        return 0;
    }

    public void notifyWin() {
    }

    public void notifyLoss(int code, int price, String winAdnId) {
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
