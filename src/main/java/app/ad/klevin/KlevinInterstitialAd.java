/*
 * Interstitial adapter over the SDK's InterstitialAd. loadAd sends a one-ad request built in the
 * constructor, and the load callback stores the returned ad and reports it loaded. show displays
 * the ad once while it is still valid. Click, close, show and error callbacks are forwarded to the
 * base class.
 */
package app.ad.klevin;

import android.app.Activity;

import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;

import ad.core.AdError2;
import ad.core.AdInterstitialListener;
import ads.mediation.sdk.base.InterstitialAdBase2;

public class KlevinInterstitialAd extends InterstitialAdBase2 implements InterstitialAd.InterstitialAdListener, InterstitialAd.InterstitialAdLoadListener {

    public InterstitialAd interstitialAd;
    public InterstitialAdRequest.Builder requestBuilder;
    public boolean shown;

    /**
     * posId must be a decimal number, because Long.parseLong throws NumberFormatException for
     * anything else when the object is constructed.
     */
    public KlevinInterstitialAd(Activity activity, String posId, AdInterstitialListener listener) {
        super(activity, posId, listener);
        (requestBuilder = new InterstitialAdRequest.Builder())
                .setAdCount(1)
                .setPosId(Long.parseLong(posId));
    }

    @Override
    public void show() {
        // A missing or no-longer-valid ad is reported as not ready, and shown is left unchanged.
        if (interstitialAd == null || !interstitialAd.isValid()) {
            notifyNotReady();
            return;
        }
        if (!shown) {
            // The interaction listener is set just before showing, so click, close and show
            // callbacks come only after show is called.
            interstitialAd.setListener(this);
            interstitialAd.show();
            shown = true;
        } else {
            notifyAlreadyShown();
        }
    }

    @Override
    public void loadAd() {
        InterstitialAd.load(requestBuilder.build(), this);
        // shown is reset as soon as the load is requested, not when the ad arrives.
        shown = false;
    }

    public void handleLoadedAd(InterstitialAd ad) {
        interstitialAd = ad;
        onSjmAdLoaded();
    }

    @Override
    public void onAdClick() {
        onSjmAdClicked();
    }

    @Override
    public void onAdClosed() {
        notifyAdClosed();
    }

    @Override
    public void onAdDetailClosed(int type) {
    }

    @Override
    public void onAdError(int code, String message) {
        onSjmAdError(new AdError2(code, message));
    }

    @Override
    public void onAdLoadError(int code, String message) {
        onSjmAdError(new AdError2(code, message));
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The callback supplies an Object, which is cast to InterstitialAd before being stored.
        handleLoadedAd((InterstitialAd) ad);
    }

    @Override
    public void onAdShow() {
        onSjmAdShow();
    }
}
