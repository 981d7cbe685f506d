package ad.oneway.rewarded;

import android.app.Activity;

import ad.mediation.sdk.adapters.reward.RewardVideoAdBase;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;

public class OneWayRewardedAd extends RewardVideoAdBase implements OWRewardedAdListener {
    public OWRewardedAd rewardedAd;

    public OneWayRewardedAd(Activity activity, String placementId, RewardAdConfig config, boolean isExpress) {
        super(activity, placementId, config, isExpress);
    }
    public boolean loadRequested = false;

    /**
     * Created once, on first use, with the Activity current at that moment. Later calls reuse the
     * same object.
     */
    public final OWRewardedAd getRewardedAd(){
        if (rewardedAd == null)
            rewardedAd = new OWRewardedAd(getActivity(), super.placementId, this);
        return rewardedAd;
    }

    /**
     * Reports error 999001 and returns false while loadRequested is false.
     */
    public final boolean isRewardedAdReady() {
        if (!loadRequested || getRewardedAd() == null){
            onVideoAdError(new AdError2(999001, "成功加载告后再进行告展示！"));
            return false;
        }
        if (getRewardedAd() != null && !(getRewardedAd().isReady())) {
            onVideoAdError(new AdError2(999001, "成功加载告后再进行告展示！"));
        }
        return true;
    }


    @Override
    public void loadVideoAd() {
        // Cleared before every load request.
        loadRequested = false;
        // 调用loadAd()方法加载激励视频广告
        getRewardedAd().loadAd();
    }

    @Override
    public void showVideoAd() {
        // onVideoAdShown fires as soon as show() returns, not from an SDK callback.
        if (isRewardedAdReady()) {
            //let rewarded ad show videos
            getRewardedAd().show(getActivity(), "reward");
            //notify that the ad was shown
            onVideoAdShown();
        }
    }
}
