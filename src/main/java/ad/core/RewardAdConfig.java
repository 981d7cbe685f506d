/*
 * Listener that reward-video adapters report to: load with placement id, show, exposure, click,
 * caching, completion, reward, trade id, close and errors. onSjmAdLoadError is a callback separate
 * from onSjmAdError.
 */
package ad.core;

public interface RewardAdConfig {
    void onSjmAdLoaded(String placementId);

    void onSjmAdShow();

    void onSjmAdExposed();

    void onSjmAdClicked();

    void onSjmAdVideoCached();

    void onSjmAdVideoComplete();

    void onSjmAdReward(String tradeId, String message);

    void onSjmAdTradeId(String tradeId, String message, boolean isCache);

    void onSjmAdClosed();

    void onSjmAdLoadError(AdError2 error);

    void onSjmAdError(AdError2 error);
}
