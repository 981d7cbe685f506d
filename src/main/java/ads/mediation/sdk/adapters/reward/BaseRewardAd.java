package ads.mediation.sdk.adapters.reward;

import android.app.Activity;

import ad.core.AdError2;
import ad.core.RewardAdConfig;
import ads.mediation.sdk.base.AdAdapterBase;

/**
 * A reward-video adapter: the driver calls {@link #loadAd()}, then {@link #show()}.
 */
public class BaseRewardAd extends AdAdapterBase<RewardAdConfig> {
    public boolean preload;

    public BaseRewardAd(Activity activity, String posId, RewardAdConfig adListener, boolean preload) {
        super(activity, posId, adListener);
        this.preload = preload;
    }

    public void loadAd() {
    }

    public void show() {
    }

    @Override
    public void onSjmAdLoaded() {
        onSjmAdLoaded(posId);
    }

    public void onSjmAdLoaded(String placementId) {
        adListener.onSjmAdLoaded(placementId);
    }

    @Override
    public void onSjmAdShow() {
        adListener.onSjmAdShow();
    }

    public void onSjmAdExposed() {
        adListener.onSjmAdExposed();
    }

    @Override
    public void onSjmAdClicked() {
        adListener.onSjmAdClicked();
    }

    public void onSjmAdVideoCached() {
        adListener.onSjmAdVideoCached();
    }

    public void onSjmAdVideoComplete() {
        adListener.onSjmAdVideoComplete();
    }

    public void onSjmAdReward(String tradeId) {
        adListener.onSjmAdReward(tradeId, posId);
    }

    @Override
    public void onSjmAdClosed() {
        adListener.onSjmAdClosed();
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        adListener.onSjmAdError(error);
    }
}
