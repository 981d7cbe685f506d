// Stand-in for the Kuaishou ad SDK (not served by Maven Central): a reward video ad.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;
    public KsVideoPlayConfig playConfig;

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays through, grants the reward and closes. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        playConfig = config;
        // The activity is ignored and nothing is shown, whereas the real SDK plays the video on
        // screen.
        post(listener::onVideoPlayStart);
        post(listener::onVideoPlayEnd);
        post(listener::onRewardVerify);
        post(listener::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
