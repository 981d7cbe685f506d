/*
 * Adapts the OneWay splash SDK to the shared splash base. loadAd and loadAndShow both start a load
 * on one lazily created OWSplashAd, and the SDK's callbacks become the base's load, show, click,
 * close and error events. When the ad becomes ready, it is shown in the base's container unless
 * fetchAdOnly is set. show(ViewGroup) displays it only if it is already ready.
 */
package ad.oneway.rewarded;

import android.app.Activity;
import android.view.ViewGroup;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * OneWay splash (platform "ww"). A ready ad is shown at once when a show was asked for, else on
 * show(ViewGroup).
 */
public class WwSplashAd extends SplashAdapterBase implements OWSplashAdListener {
    public OWSplashAd splashAd;

    public WwSplashAd(Activity activity, SplashAdConfig adListener, String placementId, int fbStrategy) {
        super(activity, adListener, placementId, fbStrategy);
    }

    /**
     * Creates the SDK object on first use with this adapter as its listener, so load, the ready
     * check and show all act on the same instance.
     */
    public final OWSplashAd getSplashAd() {
        if (splashAd == null)
            splashAd = new OWSplashAd(getActivity(), placementId, this);
        return splashAd;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        getSplashAd().loadAd();
    }

    @Override
    public void loadAndShow(ViewGroup container) {
        super.loadAndShow(container);
        getSplashAd().loadAd();
    }

    @Override
    public void show(ViewGroup container) {
        super.show(container);
        // Not ready yet: onAdReady shows it.
        if (getSplashAd().isReady()) {
            getSplashAd().show(container);
        }
    }

    @Override
    public void onAdReady() {
        onSjmAdLoaded();
        if (!fetchAdOnly) {
            getSplashAd().show(container);
        }
    }

    @Override
    public void onAdShow(String tag) {
        onSjmAdShow();
    }

    @Override
    public void onAdClick(String tag) {
        onSjmAdClicked();
    }

    @Override
    public void onAdClose(String tag) {
        onSjmAdClosed();
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        // Every SDK error is reported with code 10000, and the message is the error and its text
        // joined by a colon.
        onSjmAdError(new AdError2(10000, error + ":" + message));
    }
}
