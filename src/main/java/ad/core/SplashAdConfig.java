/*
 * Listener for a splash ad's load, show, click, dismissal and error events.
 */
package ad.core;

public interface SplashAdConfig {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdDismissed();

    void onSjmAdError(AdError2 error);
}
