package adsdk.mediation.core.api;

import ad.core.AdError2;

/**
 * Listener of the voice reward task and the Duoyou ads.
 */
public interface AdEventListener {
    void onLoaded();

    void onSjmAdShow();

    void onClosed();

    void onReward(int rewardCount, int certification, boolean rewardVerify);

    /** The reward count to show for a (scaled) rate; 0 or less leaves it to the fallback. */
    float getRewardCount(int rate, int certification);

    void onSjmAdError(AdError2 error);
}
