/*
 * Rewarded-video adapter over the SDK's RewardAd. The constructor prepares a one-ad request with
 * muting taken from the muted argument and a reward time of 30. loadAd clears the loaded flag and
 * sends the request. Both onAdLoaded and onVideoPrepared store the ad and set loaded: the first
 * reports a plain load and the second reports a load with loadedPrice. show runs only when
 * checkReady finds a loaded ad. Click, close, show, reward, completion and error callbacks go to
 * the base class.
 */
package app.ad.klevin;

import android.app.Activity;

import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

public class KlevinRewardAd extends BaseRewardAd implements RewardAd.RewardAdListener, RewardAd.RewardAdLoadListener {

    public RewardAd rewardAd;
    public RewardAdRequest.Builder requestBuilder;
    public boolean loaded = false;

    /**
     * posId is parsed with Long.parseLong, so a non-numeric id throws during construction.
     */
    public KlevinRewardAd(Activity activity, String posId, RewardAdConfig config, boolean muted) {
        super(activity, posId, config, muted);
        (requestBuilder = new RewardAdRequest.Builder())
                .autoMute(muted)
                .setRewardTime(30)
                .setPosId(Long.parseLong(posId))
                .setAdCount(1);
    }

    public void onRewardAdLoaded(RewardAd rewardAd) {
        this.rewardAd = rewardAd;
        loaded = true;
        notifyLoaded();
    }

    public final boolean checkReady() {
        if (loaded && rewardAd != null)
            return true;
        // When no ad is ready, error 999001 is reported and the caller does nothing further.
        reportNotReady(new AdError2(999001, "成功加载告后再进行告展示！"));
        return false;
    }

    @Override
    public void show() {
        if (checkReady()) {
            rewardAd.setListener(this);
            // notifyAdShown is sent right after the show call. This is separate from onAdShow,
            // which later sends the show and exposure notifications.
            rewardAd.show();
            notifyAdShown();
        }
    }

    @Override
    public void loadAd() {
        // loaded is cleared before the request, so checkReady fails until a callback for this load
        // sets it again.
        loaded = false;
        RewardAd.load(requestBuilder.build(), this);
    }

    @Override
    public void onAdClick() {
        notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        notifyAdClosed();
    }

    @Override
    public void onAdDetailClosed(int type) {
    }

    @Override
    public void onAdError(int code, String message) {
        notifyAdError(new AdError2(code, message));
    }

    @Override
    public void onAdLoadError(int code, String message) {
        notifyAdError(new AdError2(code, message));
    }

    @Override
    public void onAdLoaded(Object ad) {
        onRewardAdLoaded((RewardAd) ad);
    }

    @Override
    public void onAdShow() {
        notifyAdShow();
        notifyAdExposed();
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onReward() {
        // The reward notification carries the base class's price field.
        notifyAdReward(price);
    }

    @Override
    public void onVideoComplete() {
        notifyVideoComplete();
    }

    @Override
    public void onVideoPrepared(RewardAd rewardAd) {
        this.rewardAd = rewardAd;
        loaded = true;
        // Unlike onRewardAdLoaded, this path reports the load together with loadedPrice.
        notifyLoadedWithPrice(loadedPrice);
    }
}
