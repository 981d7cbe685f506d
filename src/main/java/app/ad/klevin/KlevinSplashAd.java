/*
 * Splash adapter over the SDK's SplashAd. The constructor prepares a one-ad request whose timeout
 * is the given value times 1000. loadAd and loadAndShow send that same request. handleLoadedSplash
 * cancels the base's timeout and reports the load, and if the base's displayed flag is not set, it
 * puts the splash view into the container immediately. show can also attach an ad that is already
 * loaded and valid. Click, close, show, skip, timeout and error callbacks go to the base class.
 */
package app.ad.klevin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.SplashAdapterBase;

public class KlevinSplashAd extends SplashAdapterBase implements SplashAd.SplashAdListener, SplashAd.SplashAdLoadListener {

    public SplashAd splashAd;
    public SplashAdRequest.Builder requestBuilder;
    public boolean shown = false;

    /**
     * A timeout of 5 becomes 5000 in the request. posId must parse as a long, or construction
     * throws.
     */
    public KlevinSplashAd(Activity activity, SplashAdConfig adConfig, String posId, int timeout) {
        super(activity, adConfig, posId, timeout);
        (requestBuilder = new SplashAdRequest.Builder())
                .setTimeOut(timeout * 1000)
                .setAdCount(1)
                .setPosId(Long.parseLong(posId));
    }

    @Override
    public void show(ViewGroup adContainer) {
        super.show(adContainer);
        shown = false;
        // Only a non-null, still-valid ad is attached. Otherwise show adds nothing beyond what
        // super.show does.
        if (splashAd != null && splashAd.isValid()) {
            splashAd.registerAdInteractionListener(this);
            View v = splashAd.getSplashView();
            // This must run before addView: it empties the view's parent when that parent is a
            // FrameLayout and empties the container, so the container ends up holding only this
            // view.
            attachSplashView(v);
            container.addView(v);
        }
    }

    @Override
    public void loadAd() {
        super.loadAd();
        SplashAd.load(requestBuilder.build(), this);
    }

    @Override
    public void loadAndShow(ViewGroup adContainer) {
        super.loadAndShow(adContainer);
        shown = false;
        SplashAd.load(requestBuilder.build(), this);
    }

    public final void attachSplashView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeAllViews();
        }
        container.removeAllViews();
    }

    public void handleLoadedSplash(SplashAd ad) {
        // The timeout is cancelled before the ad is checked, so a null or invalid ad ends as error
        // 8888 rather than as a timeout.
        cancelTimeout();
        splashAd = ad;
        if (splashAd != null && splashAd.isValid()) {
            notifyAdLoaded();
            // If the base already marks the ad displayed, the view is not added here and is left
            // for show to attach.
            if (!displayed) {
                splashAd.registerAdInteractionListener(this);
                View v = splashAd.getSplashView();
                attachSplashView(v);
                container.addView(v);
            }
        } else {
            notifyAdError(new AdError2(8888, "告数据为空"));
        }
    }

    @Override
    public void onAdClick() {
        notifyAdClicked();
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
        notifyAdError(new AdError2(code, message));
    }

    @Override
    public void onAdLoadError(int code, String message) {
        notifyAdError(new AdError2(code, message));
    }

    @Override
    public void onAdLoaded(Object ad) {
        handleLoadedSplash((SplashAd) ad);
    }

    @Override
    public void onAdShow() {
        notifyAdShow();
    }

    @Override
    public void onAdSkip() {
        notifyAdSkip();
    }

    @Override
    public void onTimeOut() {
        // The SDK's own timeout is passed on to the base.
        notifyTimeOut();
    }
}
