/*
 * Builds the interstitial adapter for a placement and forwards load, show and eCPM reads to it.
 * The constructor passes AdPicker a factory that calls create with the chosen config entry, and
 * passes the listener's onSjmAdError as the error path. create turns the entry's platform string
 * into one adapter class and hands it the same listener, so the adapter reports its events to the
 * caller directly. When adapter is null, load and show do nothing and getEcpm gives 0.
 */
package ads.mediation.sdk.core;

import android.app.Activity;

import ad.baidu.BaiduInterstitialAd;
import ad.bytedance.CachedFullScreenVideoAdapter;
import ad.core.AdInterstitialListener;
import ad.mediation.adapter.InteractionExpressAd;
import ad.splash.KsInterstitialAdapter;
import ad.windmill.adapters.WindMillInterstitialLegacyAd;
import ads.mediation.sdk.base.InterstitialAdBase2;
import ads.mediation.sdk.config.remote.AdConfigRepository.AdConfigEntry;
import app.ad.fallback.FallbackFullScreenAd;
import app.ad.gdt.GdtFullScreenAd;
import app.ad.klevin.KlevinInterstitialAd;
import app.ads.interstitial.SigmobInterstitialAd;
import mintegral.ad.MtgVideoInterstitialAd;

/**
 * An interstitial for a placement: the platform of its "InterstitialAD" entry picks the adapter.
 */
public class InterstitialAd {
    /**
     * Null when no adapter was produced; every method below checks for that before forwarding.
     */
    public InterstitialAdBase2 adapter;

    public InterstitialAd(Activity activity, String posId, AdInterstitialListener adListener) {
        // The lambda delays construction until AdPicker has chosen an entry, so only the chosen
        // platform's adapter is ever built.
        adapter = AdPicker.pick(activity, posId, "InterstitialAD", e -> create(activity, e, adListener), adListener::onSjmAdError);
    }

    static InterstitialAdBase2 create(Activity activity, AdConfigEntry e, AdInterstitialListener adListener) {
        // Platform strings are matched exactly and are case-sensitive, so "tt" matches no case
        // while "TT" does.
        switch (e.platform) {
            case "gdt":
            // Both "gdt" and "GDT2" entries lead to the same GDT full-screen adapter.
            case "GDT2":
                return new GdtFullScreenAd(activity, e.adId, adListener);
            case "TT":
                return new InteractionExpressAd(activity, e.adId, adListener);
            case "csjbd":
                return new CachedFullScreenVideoAdapter(activity, e.adId, adListener);
            case "yx":
                return new FallbackFullScreenAd(activity, e.adId, adListener);
            case "ks":
                return new KsInterstitialAdapter(activity, e.adId, adListener);
            case "BD":
                return new BaiduInterstitialAd(activity, e.adId, adListener);
            case "MTG":
                // MTG is the only platform here that also needs a second id, which it reads from
                // the entry's "unitID" parameter.
                return new MtgVideoInterstitialAd(activity, e.adId, e.param("unitID"), adListener);
            case "sig":
                return new SigmobInterstitialAd(activity, e.adId, adListener);
            case "sigbd":
                return new WindMillInterstitialLegacyAd(activity, e.adId, adListener);
            case "yky":
                return new KlevinInterstitialAd(activity, e.adId, adListener);
            default:
                // An unrecognised platform makes no adapter and returns null.
                return null;
        }
    }

    public void load() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    public void show() {
        if (adapter != null) {
            adapter.show();
        }
    }

    public int getEcpm() {
        // Without an adapter there is no price, so the eCPM reads as 0.
        return adapter != null ? adapter.getEcpm() : 0;
    }
}
