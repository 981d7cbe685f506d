/*
 * Builds the full-screen video adapter for a placement's "FullScreenVideoAD" entry through
 * AdPicker, which starts the platform's SDK first. The caller loads, then shows. With no adapter,
 * the listener has already received the error: load() and show() do nothing and getEcpm() returns
 * 0.
 */
package ads.mediation.sdk.core;

import android.app.Activity;

import ad.baidu.BaiduFullScreenVideoAd;
import ad.core.InterstitialAdConfig;
import ad.mediation.adapter.FullScreenVideoAdapter;
import ad.splash.KsFullScreenVideoAdapter;
import ad.windmill.adapters.WindMillInterstitialAd;
import ads.mediation.sdk.base.InterstitialAdBase;
import ads.mediation.sdk.config.remote.AdConfigRepository.AdConfigEntry;
import app.ad.fallback.FallbackInterstitialAd;
import app.ad.gdt.GdtInterstitialAd;
import app.ads.interstitial.SigmobBiddingInterstitialAd;
import mediation.sdk.core.adapter.direct.DirectVideoAdapter;
import mintegral.ad.MtgInterstitialAd;

/**
 * A full-screen video for a placement: the platform of its "FullScreenVideoAD" entry picks the
 * adapter.
 */
public class ExpressAd {
    public InterstitialAdBase adapter;

    public ExpressAd(Activity activity, String posId, InterstitialAdConfig adListener) {
        // An entry whose platform has no case in create gets error 999997; a placement without a
        // valid entry gets 999999.
        adapter = AdPicker.pick(activity, posId, "FullScreenVideoAD", e -> create(activity, e, adListener), adListener::onSjmAdError);
    }

    /**
     * Exact-match platform table. Unlike the banner table, it has "sig" (Sigmob bidding) besides
     * "sigbd" (WindMill).
     */
    static InterstitialAdBase create(Activity activity, AdConfigEntry e, InterstitialAdConfig adListener) {
        switch (e.platform) {
            case "gdt":
            case "GDT2":
                return new GdtInterstitialAd(activity, e.adId, adListener);
            case "TT":
                return new FullScreenVideoAdapter(activity, e.adId, adListener);
            case "csjbd":
                // The class is named in full because the imported FullScreenVideoAdapter already
                // refers to the "TT" class of the same simple name.
                return new ad.bytedance.FullScreenVideoAdapter(activity, e.adId, adListener);
            case "yx":
                return new FallbackInterstitialAd(activity, e.adId, adListener);
            case "ks":
                return new KsFullScreenVideoAdapter(activity, e.adId, adListener);
            case "Sjm":
                return new DirectVideoAdapter(activity, e.adId, adListener);
            case "BD":
                return new BaiduFullScreenVideoAd(activity, e.adId, adListener);
            case "MTG":
                // MTG takes the entry's "unitID" param as its second id; it is "" when the param
                // is absent.
                return new MtgInterstitialAd(activity, e.adId, e.param("unitID"), adListener);
            case "sig":
                return new SigmobBiddingInterstitialAd(activity, e.adId, adListener);
            case "sigbd":
                return new WindMillInterstitialAd(activity, e.adId, adListener);
            default:
                return null;
        }
    }

    public void load() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    /**
     * A show before the load has finished goes to the adapter as is; any not-ready or repeat error
     * comes from the adapter's own onShowNotReady or onShowRepeated.
     */
    public void show() {
        if (adapter != null) {
            adapter.show();
        }
    }

    public int getEcpm() {
        // A 0 here can also mean no adapter was picked, not just a zero price.
        return adapter != null ? adapter.getEcpm() : 0;
    }
}
