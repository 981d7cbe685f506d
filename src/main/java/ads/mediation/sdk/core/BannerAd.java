/*
 * Builds the banner adapter for a placement through AdPicker, which starts the platform's SDK
 * before the adapter is made. When no adapter is picked, the error has already gone to the
 * listener and the later calls do nothing. The caller sets the container and then loads; once
 * loaded, the base shows the banner in that container.
 */
package ads.mediation.sdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import ad.baidu.BaiduBannerAd;
import ad.bytedance.BannerAdapter;
import ad.core.BannerAdConfig;
import ad.mediation.adapter.BannerExpressAd;
import ad.splash.KsFeedAdapter;
import ad.windmill.adapters.WindMillBannerAd;
import ads.mediation.sdk.base.BannerAdBase;
import ads.mediation.sdk.config.remote.AdConfigRepository.AdConfigEntry;
import app.ad.fallback.FallbackBannerAd;
import app.ad.gdt.GdtBannerAd;
import mediation.sdk.core.adapter.direct.DirectFeedAdapter;
import mintegral.ad.MtgBannerAd;

/**
 * A banner for a placement: the platform of its "BannerAD" entry picks the adapter, which loads
 * the banner into the container.
 */
public class BannerAd {
    public BannerAdBase adapter;

    public BannerAd(Activity activity, String posId, BannerAdConfig adListener) {
        // The lambda runs only when a valid "BannerAD" entry exists; a null result from create
        // makes AdPicker report 999997 to adListener and leave adapter null.
        adapter = AdPicker.pick(activity, posId, "BannerAD", e -> create(activity, e, adListener), adListener::onSjmAdError);
    }

    /**
     * Platform strings match exactly, case included. "gdt" and "GDT2" share one adapter, while
     * "TT" and "csjbd" get different classes. "sig" has no banner adapter here and falls to null.
     */
    static BannerAdBase create(Activity activity, AdConfigEntry e, BannerAdConfig adListener) {
        switch (e.platform) {
            case "gdt":
            case "GDT2":
                return new GdtBannerAd(activity, e.adId, adListener);
            case "TT":
                return new BannerExpressAd(activity, e.adId, adListener);
            case "csjbd":
                return new BannerAdapter(activity, e.adId, adListener);
            case "yx":
                return new FallbackBannerAd(activity, e.adId, adListener);
            case "ks":
                return new KsFeedAdapter(activity, e.adId, adListener);
            case "Sjm":
                return new DirectFeedAdapter(activity, e.adId, adListener, 0);
            case "BD":
                return new BaiduBannerAd(activity, e.adId, adListener);
            case "MTG":
                // unitID comes from the entry's params; it is "" when the param or params is
                // absent.
                return new MtgBannerAd(activity, e.adId, e.param("unitID"), adListener);
            case "sigbd":
                return new WindMillBannerAd(activity, e.adId, adListener);
            default:
                return null;
        }
    }

    /**
     * Call this before load(): the base shows the banner on load only if a container is set,
     * otherwise it stays detached.
     */
    public void setAdContainer(ViewGroup container) {
        if (adapter != null) {
            adapter.setAdContainer(container);
        }
    }

    /** The banner adapters take no load timeout. */
    public void setTimeout(int timeout) {
    }

    /**
     * With no adapter this does nothing; the error was reported when the object was built.
     */
    public void load() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }
}
