/*
 * Bridges the Xfly splash SDK to the shared splash base. The SDK object is built in the
 * constructor, so loadAd and loadAndShow only call load on it, and its callbacks map to the base's
 * notify methods. After a load, the ad is shown in the base's container unless fetchAdOnly is set.
 */
package ads.mediation.sdk.adapter.xfly;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.SplashAdapterBase;
import xfly.sdk.XflySplash;
import xfly.sdk.XflySplashListener;

/**
 * Xfly - 开屏广告
 */
public class XflySplashAd extends SplashAdapterBase implements XflySplashListener {

    public XflySplash splashAd;

    public XflySplashAd(Activity activity, SplashAdConfig adConfig, String posId, int timeout) {
        super(activity, adConfig, posId, timeout);
        splashAd = new XflySplash(activity, posId, this);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        splashAd.load();
    }

    @Override
    public void loadAndShow(ViewGroup adContainer) {
        super.loadAndShow(adContainer);
        splashAd.load();
    }

    @Override
    public void show(ViewGroup adContainer) {
        super.show(adContainer);
        // Shows at once with no readiness check, unlike the OneWay adapter.
        splashAd.show(container);
    }

    @Override
    public void onAdLoaded() {
        notifyLoaded();
        if (!fetchAdOnly) {
            splashAd.show(container);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        notifyError(new AdError2(code, message));
    }

    @Override
    public void onAdShown() {
        notifyPresent();
    }

    @Override
    public void onAdClicked() {
        notifyClick();
    }

    @Override
    public void onAdDismissed() {
        notifyDismissed();
    }
}
