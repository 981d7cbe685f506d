/*
 * Builds the reward-video adapter for a placement and exposes it to callers as an SdkAdHandle. The
 * constructor asks AdPicker for a BaseRewardAd that create makes from the chosen entry, then turns
 * on showOnLoad. create passes the listener and the refresh flag on to each adapter. load and
 * release forward to the adapter, getStatus reports its eCPM, and flag, tag and scene are only
 * stored. With a null adapter, load and release do nothing and getStatus gives 0.
 */
package ads.mediation.sdk.core;

import android.app.Activity;

import ad.baidu.BaiduRewardVideoAdapter;
import ad.bytedance.RewardVideoAdapter;
import ad.core.RewardAdConfig;
import ad.oneway.rewarded.OneWayRewardedAd;
import ad.splash.KuaishouRewardVideoAd;
import ad.windmill.adapters.WindMillRewardAd;
import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ads.mediation.sdk.api.SdkAdHandle;
import ads.mediation.sdk.config.remote.AdConfigRepository.AdConfigEntry;
import app.ad.klevin.KlevinRewardAd;
import app.ads.interstitial.SigmobRewardVideoAd;
import mintegral.ad.MtgRewardAd;

/**
 * The reward video behind ad.core.AdLoader: the platform of the placement's "RewardVideoAD" entry
 * picks the adapter. AdLoader offers no show, so the video is shown once it has loaded.
 */
public class RewardVideoAd implements SdkAdHandle {
    /**
     * Stays null when no adapter was made, which the null checks in every forwarding method allow
     * for.
     */
    public BaseRewardAd adapter;
    /**
     * Stored by setFlag; setTag and setScene fill the next two fields in the same way.
     */
    public int flag;
    public String tag;
    public String scene;

    public RewardVideoAd(Activity activity, String posId, RewardAdConfig adListener, boolean refresh) {
        // The listener's onSjmAdError is the error path handed to AdPicker, while the factory
        // lambda builds the adapter for the entry it chooses.
        adapter = AdPicker.pick(activity, posId, "RewardVideoAD", e -> create(activity, e, adListener, refresh), adListener::onSjmAdError);
        if (adapter != null) {
            // Set only on an adapter that exists; this flag is what makes a completed load lead to
            // a show.
            adapter.showOnLoad = true;
        }
    }

    /**
     * Differs from the interstitial mapping: for example, an entry with platform "gdt" matches no
     * case here and gives null.
     */
    static BaseRewardAd create(Activity activity, AdConfigEntry e, RewardAdConfig adListener, boolean refresh) {
        switch (e.platform) {
            case "TT":
                // Written with its full package name because its simple name is the same as this
                // class's name.
                return new ad.mediation.adapter.RewardVideoAd(activity, e.adId, adListener, refresh);
            case "csjbd":
                return new RewardVideoAdapter(activity, e.adId, adListener, refresh);
            case "ks":
                return new KuaishouRewardVideoAd(activity, e.adId, adListener, refresh);
            case "BD":
                return new BaiduRewardVideoAdapter(activity, e.adId, adListener, refresh);
            case "MTG":
                // MTG alone reads a second id, the entry's "unitID" parameter.
                return new MtgRewardAd(activity, e.adId, e.param("unitID"), adListener, refresh);
            case "ww":
                return new OneWayRewardedAd(activity, e.adId, adListener, refresh);
            case "sig":
                return new SigmobRewardVideoAd(activity, e.adId, adListener, refresh);
            case "sigbd":
                return new WindMillRewardAd(activity, e.adId, adListener, refresh);
            case "yky":
                return new KlevinRewardAd(activity, e.adId, adListener, refresh);
            default:
                return null;
        }
    }

    /** The adapter's eCPM (0 with no adapter). */
    @Override
    public int getStatus() {
        return adapter != null ? adapter.getEcpm() : 0;
    }

    @Override
    public void load() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setScene(String scene) {
        this.scene = scene;
    }

    @Override
    public void release() {
        if (adapter != null) {
            adapter.release();
        }
    }
}
