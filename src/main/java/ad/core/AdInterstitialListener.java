/*
 * Callbacks for an interstitial ad's load, show, click, close and error events.
 */
package ad.core;

public interface AdInterstitialListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdClosed();

    void onSjmAdError(AdError2 error);
}
