/*
 * Listener for an interstitial ad that adds video completion and video caching to load, show,
 * click, close and error.
 */
package ad.core;

public interface InterstitialAdConfig {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdClosed();

    void onSjmAdError(AdError2 error);

    void onSjmAdVideoComplete();

    void onSjmAdVideoCached();
}
