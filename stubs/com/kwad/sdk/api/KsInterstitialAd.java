// Stand-in for the Kuaishou ad SDK (not served by Maven Central): an interstitial ad.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;
    public KsVideoPlayConfig playConfig;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows, plays through and closes. */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        playConfig = config;
        post(listener::onAdShow);
        post(listener::onVideoPlayEnd);
        post(listener::onAdClosed);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
