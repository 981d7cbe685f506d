/*
 * Rewarded-video adapter over the OneWay SDK that also acts as its own listener. loadAd clears the
 * loaded flag and onAdReady sets it. show plays the ad only when that flag is set and the SDK ad
 * reports ready; otherwise it raises an error. SDK callbacks are mapped to the mediation events,
 * and the session id is passed on as the reward.
 */
package ad.oneway.rewarded;

import android.app.Activity;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayRewardedAd extends BaseRewardAd implements OWRewardedAdListener {
    public OWRewardedAd rewardedAd;

    public OneWayRewardedAd(Activity activity, String placementId, RewardAdConfig config, boolean isExpress) {
        super(activity, placementId, config, isExpress);
    }
    public boolean loaded = false;

    /**
     * Creates the OWRewardedAd lazily on first use with the current activity and placement id,
     * then reuses it for every load and show.
     */
    public final OWRewardedAd getRewardedAd(){
        if (rewardedAd == null)
            rewardedAd = new OWRewardedAd(getActivity(), super.placementId, this);
        return rewardedAd;
    }

    /**
     * Reports error 999001 and returns false while no loaded ad is ready.
     */
    public final boolean isRewardedAdReady() {
        if (!loaded || getRewardedAd() == null){
            onVideoAdError(new AdError2(999001, "成功加载告后再进行告展示！"));
            return false;
        }
        if (getRewardedAd() != null && !(getRewardedAd().isReady())) {
            onVideoAdError(new AdError2(999001, "成功加载告后再进行告展示！"));
            return false;
        }
        return true;
    }


    @Override
    public void loadAd() {
        // Cleared before the request so a show between load and onAdReady is refused.
        loaded = false;
        // 调用loadAd()方法加载激励视频广告
        getRewardedAd().loadAd();
    }

    @Override
    public void show() {
        if (isRewardedAdReady()) {
            //let rewarded ad show videos
            getRewardedAd().show(getActivity(), "reward");
            //notify that the ad was shown
            onVideoAdShown();
        }
    }

    @Override
    public void onAdReady() {
        loaded = true;
        onSjmAdLoaded();
    }

    @Override
    public void onAdShow(String tag) {
        onSjmAdExposed();
    }

    @Override
    public void onAdClick(String tag) {
        onSjmAdClicked();
    }

    @Override
    public void onAdClose(String tag, OnewayAdCloseType type) {
        onSjmAdClosed();
    }

    /**
     * Video completion is signalled before the reward event on each finish callback.
     */
    @Override
    public void onAdFinish(String tag, OnewayAdCloseType type, String sessionId) {
        onSjmAdVideoComplete();
        onSjmAdReward(sessionId);
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        // The SDK error and message are joined as "error:message" under code 10000.
        onVideoAdError(new AdError2(10000, error + ":" + message));
    }
}
