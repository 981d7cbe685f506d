/*
 * Listener for a banner ad's load, show, click, close and error events.
 */
package ad.core;

public interface BannerAdConfig {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdClosed();

    void onSjmAdError(AdError2 error);
}
