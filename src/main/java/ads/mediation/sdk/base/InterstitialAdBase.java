/*
 * Adapts a network's full-screen video callbacks to the InterstitialAdConfig listener. The many
 * alias methods funnel into a few calls: ready and cached names end in onSjmAdVideoCached, finish
 * names in onSjmAdVideoComplete, close names in onSjmAdClosed, and not-ready, not-loaded and
 * repeat-show names in onSjmAdError with code 999001 or 999002. The driver's show() goes to
 * showAd(), which does nothing here, so a subclass overrides showAd() to present the loaded ad.
 */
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

    /**
     * Starts at 1 rather than 0; nothing in this class reads priceRate or shareRatio.
     */
    public float priceRate = 1f;
    public float shareRatio;

    public void loadAd() {
        load();
    }

    /**
     * An adapter that does not override showAd() shows nothing on show() and reports no error
     * either.
     */
    public void show() {
        showAd();
    }

    public void showAd() {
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

    /**
     * Readiness reaches the listener only as onSjmAdVideoCached, which has no separate ready
     * event.
     */
    public void onSjmAdReady() {
        onSjmAdVideoCached();
    }

    public void onInterstitialReady() {
        onSjmAdVideoCached();
    }

    public void onInterstitialVideoComplete() {
        onSjmAdVideoComplete();
    }

    public void onInterstitialClosed() {
        onSjmAdClosed();
    }

    /**
     * Every not-ready or not-loaded name routes to onShowNotReady, so code 999001 is built in one
     * place.
     */
    public void onAdNotReady() {
        onShowNotReady();
    }

    public void onNotReady() {
        onShowNotReady();
    }

    public void notifyNotReady() {
        onShowNotReady();
    }

    /** show() was called again for an ad already shown: reported as an error. */
    public void onShowRepeated() {
        // A listener can tell this case, 999002, apart from 999001 by the code alone.
        onSjmAdError(new AdError2(999002, "广告已展示过"));
    }

    public void onAdAlreadyShown() {
        onShowRepeated();
    }

    public void notifyAlreadyShown() {
        onShowRepeated();
    }

    public void onAdNotLoaded() {
        onShowNotReady();
    }

    public void notifyCached() {
        onSjmAdVideoCached();
    }

    public void onShowAgain() {
        onShowRepeated();
    }

    public void notifyVideoCached() {
        onSjmAdVideoCached();
    }

    public void notifyVideoComplete() {
        onSjmAdVideoComplete();
    }

    public void onVideoCached() {
        onSjmAdVideoCached();
    }

    public void onVideoComplete() {
        onSjmAdVideoComplete();
    }

    public void onVideoFinished() {
        onSjmAdVideoComplete();
    }

    public void onVideoClose() {
        onSjmAdClosed();
    }

    /** show() was called before an ad was ready: reported as an error. */
    public void onShowNotReady() {
        onSjmAdError(new AdError2(999001, "广告未加载完成"));
    }
}
