/*
 * Adapts a network's interstitial callbacks to an AdInterstitialListener. It mirrors
 * InterstitialAdBase, but the listener gets no cached or video-complete events. Alias names end in
 * onSjmAdClosed or in onSjmAdError with code 999001 (not ready) or 999002 (shown again). A
 * subclass overrides showAd() to present the ad, and reads the price fields and the muted flag
 * itself.
 */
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

    public int ecpmPrice;
    /**
     * Defaults to 1, unlike the other price fields, which start at 0; none of them is read in this
     * class.
     */
    public float ecpmRate = 1f;
    public float shareRatio;
    public int bidPrice;
    public float shareRate;
    /** When true, the ad's video plays without sound. */
    public boolean muted;
    public float interstitialSharingRatio;
    public int interstitialPrice;

    public void loadAd() {
        load();
    }

    /**
     * The base showAd() is empty, so without an override show() does nothing and reports nothing.
     */
    public void show() {
        showAd();
    }

    public void showAd() {
    }

    /** show() was called before an ad was ready: reported as an error. */
    public void onShowNotReady() {
        // Same code and text as InterstitialAdBase uses, so listeners of both ad types can treat
        // the error alike.
        onSjmAdError(new AdError2(999001, "广告未加载完成"));
    }

    /** show() was called again for an ad already shown: reported as an error. */
    public void onShowRepeated() {
        onSjmAdError(new AdError2(999002, "广告已展示过"));
    }

    public void onAdNotReady() {
        onShowNotReady();
    }

    public void onNotReady() {
        onShowNotReady();
    }

    public void notifyNotReady() {
        onShowNotReady();
    }

    public void notifyAlreadyShown() {
        onShowRepeated();
    }

    /**
     * Close and dismiss names both end in the listener's onSjmAdClosed.
     */
    public void onInterstitialClose() {
        onSjmAdClosed();
    }

    public void onAdAlreadyShown() {
        onShowRepeated();
    }

    public void onShowAgain() {
        onShowRepeated();
    }

    public void onShowRepeat() {
        onShowRepeated();
    }

    public void onAdNotLoaded() {
        onShowNotReady();
    }

    public void notifyDismissed() {
        onSjmAdClosed();
    }

    /**
     * Only stores the flag; this class passes it to no SDK itself.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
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
