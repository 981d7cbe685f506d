/*
 * Implements every listener interface the adapters call and turns each callback into a short event
 * name, appended in arrival order, so tests compare one list for any ad type. Some callbacks share
 * a name: both load overloads record "loaded", closed and dismissed both record "closed", and both
 * error callbacks record "error".
 */
package ad.core;

import java.util.ArrayList;
import java.util.List;

/** Test helper: a listener of every ad type that records the events it receives, in order. */
public class RecordingListener implements BannerAdConfig, AdInterstitialListener, InterstitialAdConfig,
        SplashAdConfig, NativeAdConfig, RewardAdConfig, AdContentListener {
    /**
     * Public and mutable so tests can read it and clear it between cases within one test.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Null until the first error; each later error overwrites it, so tests see only the most
     * recent code.
     */
    public AdError2 error;

    private void record(String event) {
        events.add(event);
    }

    @Override public void onSjmAdLoaded() { record("loaded"); }
    @Override public void onSjmAdLoaded(String placementId) { record("loaded"); }
    @Override public void onSjmAdShow() { record("show"); }
    @Override public void onSjmAdExposed() { record("exposed"); }
    @Override public void onSjmAdClicked() { record("clicked"); }
    @Override public void onSjmAdClosed() { record("closed"); }
    @Override public void onSjmAdDismissed() { record("closed"); }
    @Override public void onSjmAdVideoCached() { record("cached"); }
    @Override public void onSjmAdVideoComplete() { record("complete"); }
    @Override public void onSjmAdReward(String tradeId, String message) { record("reward"); }
    /**
     * The trade-id callback gets its own event name, so any adapter that sends it would show up as
     * an extra entry in the compared lists.
     */
    @Override public void onSjmAdTradeId(String tradeId, String message, boolean isCache) { record("tradeId"); }
    @Override public void onSjmAdLoadError(AdError2 error) { this.error = error; record("error"); }
    @Override public void onSjmAdError(AdError2 error) { this.error = error; record("error"); }
}
