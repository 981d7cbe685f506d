/*
 * Wraps a GDT SplashAD and turns its callbacks into the base class's onSjmAd events. The SplashAD
 * is built once, in the constructor, with this adapter as its listener, and every load and show
 * path reuses it. Each overriding method calls the base class first and then the matching SplashAD
 * method.
 */
package app.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.SplashAdapterBase;


/**
 * GDT splash adapter. loadAd fetches only and show puts the fetched ad in the container;
 * loadAndShow does both.
 */
public class GdtSplashAdapter extends SplashAdapterBase implements SplashADListener {

    public SplashAD splashAD;

    public GdtSplashAdapter(Activity activity, SplashAdConfig adConfig, String posId, int fetchDelay) {
        super(activity, adConfig, posId, fetchDelay);
        // The same fetchDelay value goes to the base class and to GDT as its fetch timeout.
        splashAD = new SplashAD(activity, posId, this, fetchDelay);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        splashAD.fetchAdOnly();
    }

    @Override
    public void loadAndShow(ViewGroup adContainer) {
        super.loadAndShow(adContainer);
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void show(ViewGroup adContainer) {
        super.show(adContainer);
        splashAD.showAd(adContainer);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // The expiry timestamp is not passed on; listeners only learn that the ad loaded.
        onSjmAdLoaded();
    }

    @Override
    public void onNoAD(AdError adError) {
        // Copies GDT's error code and message into an AdError2, so listeners get one error type
        // from every network.
        onSjmAdError(new AdError2(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADExposure() {
        onSjmAdShow();
    }

    @Override
    public void onADClicked() {
        onSjmAdClicked();
    }

    @Override
    public void onADDismissed() {
        onSjmAdClosed();
    }
}
