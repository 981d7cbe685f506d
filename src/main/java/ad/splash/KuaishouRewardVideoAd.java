/*
 * Adapts a KsAdSDK reward video ad to BaseRewardAd. loadAd clears any held ad and requests a new
 * one for posId. The SDK listener stores the first ad returned and reports reward verify and
 * loaded, or reports an error when nothing came back. showAd chooses a landscape or default play
 * config, and showRewardAd attaches a listener that forwards clicks, playback, dismissal and the
 * reward to the base class before showing. The pricing, bid and exposure-failure methods all read
 * the held ad, which each load replaces.
 */
package ad.splash;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import java.util.List;

import org.json.JSONObject;

public class KuaishouRewardVideoAd extends BaseRewardAd {

    /**
     * Null before the first load, during a load, and after a load that returned no ad; an ad is
     * shown only if it is non-null and reports isAdEnable.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Read from the isLandscape config key; showAd uses it to choose the play config.
     */
    public boolean landscape = false;

    public static KsRewardVideoAd setRewardVideoAd(KuaishouRewardVideoAd kuaishouRewardVideoAd, KsRewardVideoAd ksRewardVideoAd) {
        kuaishouRewardVideoAd.rewardVideoAd = ksRewardVideoAd;
        return ksRewardVideoAd;
    }

    /**
     * requestMainPosi and requestRealPosi both return posId unchanged.
     */
    public static String requestMainPosi(KuaishouRewardVideoAd kuaishouRewardVideoAd) {
        return kuaishouRewardVideoAd.posId;
    }

    public static String requestRealPosi(KuaishouRewardVideoAd kuaishouRewardVideoAd) {
        return kuaishouRewardVideoAd.posId;
    }

    public KuaishouRewardVideoAd(final Activity activity, String posId, RewardAdConfig config, boolean autoLoad) {
        super(activity, posId, config, autoLoad);
    }

    public final void showRewardAd(Activity activity, KsVideoPlayConfig videoPlayConfig) {
        // If there is no ad, or it no longer reports enabled, the else branch reports an error
        // instead of showing.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            // A new listener is attached on each show, before showRewardVideoAd is called.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    notifyAdClick(KuaishouRewardVideoAd.this);
                }

                @Override
                public void onPageDismiss() {
                    notifyPageDismiss(KuaishouRewardVideoAd.this);
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    reportPlayError(KuaishouRewardVideoAd.this, new AdError2(code, "" + extra));
                }

                @Override
                public void onVideoPlayEnd() {
                    notifyVideoEnd(KuaishouRewardVideoAd.this);
                }

                @Override
                public void onVideoPlayStart() {
                    notifyVideoStart(KuaishouRewardVideoAd.this);
                }

                @Override
                public void onVideoSkipToEnd(long l) {

                }


                @Override
                public void onRewardVerify() {
                    notifyRewardGranted(KuaishouRewardVideoAd.this, requestRealPosi(KuaishouRewardVideoAd.this));
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onExtraRewardVerify(int i) {

                }
            });

            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            // onSjmAdShow fires as soon as showRewardVideoAd returns, not from an SDK show
            // callback.
            super.onSjmAdShow();
        } else {
            onSjmAdError(new AdError2(999001, "暂可用激励视频告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public int getEcpmPrice() {
        // Both branches scale by shareRatio: ECPM 500 with ratio 0.8 gives 400, and with no ECPM
        // the configured 200 gives 160.
        if (rewardVideoAd.getECPM() > 0) {
            price = rewardVideoAd.getECPM();
            return (int) (price * shareRatio);
        }
        return (int) (price * shareRatio);
    }

    @Override
    public int getEcpm() {
        return rewardVideoAd.getECPM();
    }



    @Override
    public void loadAd() {
        loadRewardAd();
    }

    public void loadRewardAd() {
        // Clearing first means a failed or empty load leaves nothing for showRewardAd to play.
        rewardVideoAd = null;

        // parseLong isn't wrapped in a try here, so a non-numeric posId throws
        // NumberFormatException out of loadRewardAd.
        KsScene scene = new KsScene.Builder(Long.parseLong(requestMainPosi(KuaishouRewardVideoAd.this)))
                .build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportLoadError(KuaishouRewardVideoAd.this, new AdError2(code, msg));
            }


            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> ksRewardVideoAds) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ksRewardVideoAds) {
                if (ksRewardVideoAds != null && ksRewardVideoAds.size() > 0) {
                    KsRewardVideoAd ad = ksRewardVideoAds.get(0);
                    // The ad is stored before the notifications, so the listeners notified below
                    // already find it in rewardVideoAd.
                    setRewardVideoAd(KuaishouRewardVideoAd.this, ad);
                    // Reward verify is reported at load time with the main posId, before
                    // onSjmAdLoaded; the reward grant itself comes later, from onRewardVerify
                    // during play.
                    notifyRewardVerify(KuaishouRewardVideoAd.this, requestMainPosi(KuaishouRewardVideoAd.this));
                    notifyLoaded(KuaishouRewardVideoAd.this);
                } else {
                    reportNoAdError(KuaishouRewardVideoAd.this, new AdError2(88888, "没有获取到告内容"));
                }
            }
        });
    }

    public static void notifyPageDismiss(KuaishouRewardVideoAd sjmRewardVideoAd) {
        sjmRewardVideoAd.onSjmAdPageDismiss();
    }

    public static void notifyRewardGranted(KuaishouRewardVideoAd sjmRewardVideoAd, String posId) {
        sjmRewardVideoAd.onSjmAdRewardGranted(posId);
    }

    public static void reportPlayError(KuaishouRewardVideoAd sjmRewardVideoAd, AdError2 adError2) {
        sjmRewardVideoAd.onSjmAdError(adError2);
    }

    public static void notifyVideoEnd(KuaishouRewardVideoAd sjmRewardVideoAd) {
        sjmRewardVideoAd.onSjmAdVideoEnd();
    }

    public static void notifyVideoStart(KuaishouRewardVideoAd sjmRewardVideoAd) {
        sjmRewardVideoAd.onSjmAdVideoStart();
    }


    public static void notifyAdClick(KuaishouRewardVideoAd sjmRewardVideoAd) {
        sjmRewardVideoAd.onSjmAdClicked();
    }


    public static void reportLoadError(KuaishouRewardVideoAd sjmRewardVideoAd, AdError2 adError2) {
        sjmRewardVideoAd.onSjmAdError(adError2);
    }

    public static void reportNoAdError(KuaishouRewardVideoAd sjmRewardVideoAd, AdError2 adError2) {
        sjmRewardVideoAd.onSjmAdError(adError2);
    }


    public static void notifyRewardVerify(KuaishouRewardVideoAd sjmRewardVideoAd, String posId) {
        sjmRewardVideoAd.onSjmAdRewardVerify(posId);
    }

    public static void notifyLoaded(KuaishouRewardVideoAd sjmRewardVideoAd) {
        sjmRewardVideoAd.onSjmAdLoaded();
    }


    @Override
    public void reportExposureFailed(int reason, int ecpm, String winAdnId) {
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        if(rewardVideoAd!=null) {
            // Same mapping as the feed adapter: reason 0 sends code 3 with an empty reason, and
            // any other value sends code 2 with the winner's ecpm, adn type 2 and the mapped name.
            if (reason == 0) {
                rewardVideoAd.reportAdExposureFailed(3, adExposureFailedReason);
            } else {
                adExposureFailedReason.setWinEcpm(ecpm);
                adExposureFailedReason.setAdnType(2);
                adExposureFailedReason.setAdnName(mapAdnName(winAdnId));
                rewardVideoAd.reportAdExposureFailed(2, adExposureFailedReason);
            }
        }
    }

    /**
     * winAdnId must be non-null. Unknown names map to "other".
     */
    public final String mapAdnName(String winAdnId) {
        String adnName = "other";
        // "TT" or "csjbd" give "chuanshanjia", while "tt" gives "other" because matching is
        // case-sensitive.
        if (winAdnId.equals("TT")||winAdnId.equals("csjbd")) {
            adnName = "chuanshanjia";
        } else if (winAdnId.equals("gdt")) {
            adnName = "guangdiantong";
        } else if (winAdnId.equals("BD")) {
            adnName = "baidu";
        }
        return adnName;
    }

    @Override
    public void sendBidEcpm() {
        if(rewardVideoAd!=null) {
            rewardVideoAd.setBidEcpm(rewardVideoAd.getECPM(), 1L);
        }
    }

    @Override
    public void parseConfig(JSONObject jsonObject) {
        super.parseConfig(jsonObject);
        try {
            shareRatio = Float.parseFloat(jsonObject.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            // optInt falls back to 200 when price is missing or can't be read as an int.
            price = jsonObject.optInt("price", 200);
        } catch (Throwable e1) {
        }
        try {
            landscape = jsonObject.optBoolean("isLandscape", false);
        } catch (Throwable e2) {
        }
    }

    @Override
    public void showAd() {
        // Portrait play passes a null config; landscape builds a config with showLandscape set.
        if(landscape) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .build();
            showRewardAd(getActivity(), videoPlayConfig);
        }else{
            showRewardAd(getActivity(),null);
        }
    }
}
