/*
 * Base for reward-video adapters. Subclasses override the load and show hooks and report events
 * through many alias methods. Each alias ends in one of the onSjmAd... methods, which forward to
 * the RewardAdConfig listener. For example, onAdCached, notifyCached, notifyReady and onLoaded all
 * reach onSjmAdVideoCached. When showOnLoad is set, any load report calls show() at once.
 */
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
    /** Set by AdLoader's handle, which offers no show: the ad shows once it has loaded. */
    public boolean showOnLoad;

    public BaseRewardAd(Activity activity, String posId, RewardAdConfig adListener, boolean preload) {
        super(activity, posId, adListener);
        this.preload = preload;
        this.rewardPrice = posId;
    }

    /** The user id handed to the reward request. */
    public String position;

    /**
     * The default load path is loadAd, then loadRewardAd, which is empty here, so a subclass must
     * override one of them to send a request. refresh also enters here.
     */
    public void loadAd() {
        loadRewardAd();
    }

    public String rewardPrice;
    public String userId;
    public String mediaExtra;
    public float shareRatio;
    /** The price when the ad loaded; notifyLoaded keeps it. */
    public int loadedPrice;
    /** Whether the loaded ad went on screen. */
    public boolean shown;

    /**
     * The default show path is show, then showAd, then the empty showRewardAd. onShowRequest also
     * goes through show().
     */
    public void show() {
        showAd();
    }

    public void showAd() {
        showRewardAd();
    }

    public void loadRewardAd() {
    }

    public void showRewardAd() {
    }

    public void onPreLoaded(String placementId) {
        onSjmAdLoaded(placementId);
    }

    public void onLoaded() {
        onSjmAdVideoCached();
    }

    public void onShown() {
        onSjmAdShow();
    }

    public void onShowStart() {
        onSjmAdExposed();
    }

    public void onPlayEnd() {
        onSjmAdVideoComplete();
    }

    public void onClicked() {
        onSjmAdClicked();
    }

    public void onClosed() {
        onSjmAdClosed();
    }

    /**
     * These reward aliases, like notifyRewardVerified, notifyReward, onRewardVerified and
     * onSjmAdRewardGranted, all pass the trade id unchanged to onSjmAdReward.
     */
    public void onRewarded(String tradeId) {
        onSjmAdReward(tradeId);
    }

    public void onError(AdError2 error) {
        onSjmAdError(error);
    }

    public void notifyLoaded(String placementId) {
        onSjmAdLoaded(placementId);
    }

    public void notifyReady() {
        onSjmAdVideoCached();
    }

    public void notifyShown() {
        onSjmAdShow();
    }

    public void notifyClicked() {
        onSjmAdClicked();
    }

    public void notifyPlayCompleted() {
        onSjmAdVideoComplete();
    }

    public void notifyRewardVerified(String tradeId) {
        onSjmAdReward(tradeId);
    }

    public void onVideoAdShown() {
        onSjmAdShow();
    }

    public void onVideoAdError(AdError2 error) {
        onSjmAdError(error);
    }

    /** Fetches a new ad. */
    public void refresh() {
        loadAd();
    }

    public void onShowRequest() {
        show();
    }

    /**
     * No-op hooks that subclasses override when they need these events.
     */
    public void onAdEvent(int type, int rewardVerify, String message) {
    }

    public void onAdStateReset() {
    }

    public void onVideoStart() {
    }

    public void onAdLoaded(String placementId) {
        onSjmAdLoaded(placementId);
    }

    public void notifyCached() {
        onSjmAdVideoCached();
    }

    public void onAdCached() {
        onSjmAdVideoCached();
    }

    /** The show requested from the ad (the SDK's own show callback is the exposure). */
    public void onAfterShow() {
        onSjmAdShow();
    }

    public void notifyShow() {
        onSjmAdExposed();
    }

    public void onAdShown() {
        onSjmAdExposed();
    }

    public void notifyVideoBarClick() {
        onSjmAdClicked();
    }

    public void onAdVideoBarClicked() {
        onSjmAdClicked();
    }

    public void notifyVideoComplete() {
        onSjmAdVideoComplete();
    }

    public void onVideoPlayComplete() {
        onSjmAdVideoComplete();
    }

    public void notifyReward(String tradeId) {
        onSjmAdReward(tradeId);
    }

    public void onRewardVerified(String tradeId) {
        onSjmAdReward(tradeId);
    }

    public void onSjmAdRewardGranted(String tradeId) {
        onSjmAdReward(tradeId);
    }

    /** Reported when the ad loads, before the reward is earned: not the reward itself. */
    public void onSjmAdRewardVerify(String placementId) {
    }

    public void onSjmAdPageDismiss() {
        onSjmAdClosed();
    }

    public void onSjmAdVideoStart() {
        onSjmAdExposed();
    }

    public void onSjmAdVideoEnd() {
        onSjmAdVideoComplete();
    }

    @Override
    public void notifyLoaded() {
        // Takes the price before the load event goes out, so later changes to price leave
        // loadedPrice as it was at load.
        loadedPrice = price;
        super.notifyLoaded();
    }

    /** The video is ready to play. */
    public void notifyLoadedWithPrice(int loadedPrice) {
        // The argument shadows the loadedPrice field and is not stored; only the video-cached
        // event is sent.
        onSjmAdVideoCached();
    }

    public void markShown() {
        shown = true;
    }

    public void notifyAdShown() {
        // Only sets the local flag and tells the listener nothing; notifyAdShow is the method that
        // reports a show.
        markShown();
    }

    public void notifyAdShow() {
        onSjmAdShow();
    }

    public void notifyAdExposed() {
        onSjmAdExposed();
    }

    public void notifyAdClicked() {
        onSjmAdClicked();
    }

    public void notifyAdReward(int price) {
        // The price becomes the trade id string, so 320 is reported as "320".
        onSjmAdReward(String.valueOf(price));
    }

    public void notifyAdError(AdError2 error) {
        onSjmAdError(error);
    }

    public void reportNotReady(AdError2 error) {
        onSjmAdError(error);
    }

    public void onRewardAdError(AdError2 error) {
        onSjmAdError(error);
    }

    public void onRewardAdLoaded() {
        onSjmAdLoaded();
    }

    public void onRewardAdShow() {
        onSjmAdShow();
    }

    public void onRewardAdClick() {
        onSjmAdClicked();
    }

    public void onRewardVideoComplete() {
        onSjmAdVideoComplete();
    }

    public void onRewardAdClose() {
        onSjmAdClosed();
    }

    /** Reports of a load and a close to the ad server, which is not here. */
    public void reportLoad(String posId) {
    }

    public void reportClose(String posId) {
    }

    @Override
    public void onSjmAdLoaded() {
        // With no argument, the load event carries this adapter's own posId.
        onSjmAdLoaded(posId);
    }

    public void onSjmAdLoaded(String placementId) {
        // adListener is called without a null check here and in every forwarder below, so the
        // listener given to the constructor must be non-null.
        adListener.onSjmAdLoaded(placementId);
        // Every load alias ends here, so with showOnLoad set, each load report calls show() again,
        // including a repeated one.
        if (showOnLoad) {
            show();
        }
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
        // The listener's message argument gets posId, so it receives the trade id and then the
        // placement id.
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
