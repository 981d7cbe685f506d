/*
 * Listener for a native ad's load, show, click, close and error events.
 */
package ad.core;

public interface NativeAdConfig {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdClosed();

    void onSjmAdError(AdError2 error);
}
