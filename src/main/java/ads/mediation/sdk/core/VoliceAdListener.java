package ads.mediation.sdk.core;

import adsdk.mediation.core.api.AdEventListener;

/**
 * The voice reward task's listener (RewardTaskListenerConfig is its other name). The voice ad
 * calls the AdEventListener names; each reaches the task listener's name for the same event.
 */
public interface VoliceAdListener extends AdEventListener {
    void onSjmAdLoad();

    void onSjmAdSuccess(int reward, int stepNum, boolean isMultipleReward);

    void onSjmAdClose();

    float getRate(int currStep, int maxStep);

    @Override
    default void onLoaded() {
        onSjmAdLoad();
    }

    @Override
    default void onClosed() {
        onSjmAdClose();
    }

    @Override
    default void onReward(int rewardCount, int certification, boolean rewardVerify) {
        onSjmAdSuccess(rewardCount, certification, rewardVerify);
    }

    @Override
    default float getRewardCount(int rate, int certification) {
        return getRate(rate, certification);
    }
}
