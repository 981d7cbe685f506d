/*
 * Placeholder banner adapter that hands loading, status and display to BannerAdBase. An empty
 * layout hook runs after the container-taking constructor and after each show.
 */
package app.ad.fallback;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.BannerAdConfig;
import ads.mediation.sdk.base.BannerAdBase;

public class FallbackBannerAd extends BannerAdBase {
    public FallbackBannerAd(Activity activity, String posId, BannerAdConfig adConfig) {
        super(activity, posId, adConfig);
    }

    public FallbackBannerAd(Activity activity, String posId, BannerAdConfig adConfig, ViewGroup adContainer) {
        super(activity, posId, adConfig, adContainer);
        // Only this constructor runs the layout hook. The three-argument one leaves it to the
        // first show.
        ensureLayout();
    }

    @Override
    public void loadAd() {
        super.loadAd();
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
    }

    @Override
    public void show(ViewGroup adContainer) {
        super.show(adContainer);
        ensureLayout();
    }

    /**
     * The body is empty, so any layout work added here runs at construction and again after every
     * show.
     */
    public final void ensureLayout() {
    }
}
