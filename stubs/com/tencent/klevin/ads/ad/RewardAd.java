// Stand-in for the Klevin ad SDK (not served by Maven Central): a reward video on the project's
// BaseAd. A load fails before the SDK is started or without a posId; any other loads, then its
// video is prepared. show() runs BaseAd's checks, marks the ad shown, then reports shown, complete,
// reward and closed.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.ad.base.AdErrorCode;
import com.tencent.klevin.ad.base.BaseAd;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.listener.AdListener;

public class RewardAd extends BaseAd {
    public static final String TEMPLATE = "reward";

    private RewardAdListener listener;

    public interface RewardAdListener extends AdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onAdDetailClosed(int type);

        void onAdSkip();

        void onReward();

        void onVideoComplete();
    }

    public interface RewardAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ad);

        void onVideoPrepared(RewardAd ad);
    }

    RewardAd(AdRequest request, AdInfo adInfo) {
        super(request, adInfo);
    }

    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        AdRequest.MAIN.post(() -> {
            AdErrorCode error = request.loadError();
            if (error != null) {
                listener.onAdLoadError(error.code, error.message);
                return;
            }
            RewardAd ad = new RewardAd(request, new AdInfo(TEMPLATE));
            listener.onAdLoaded(ad);
            listener.onVideoPrepared(ad);
        });
    }

    public boolean isValid() {
        return isShowable();
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (checkShowable(KlevinCore.getInstance().context, listener)) {
            markPresent();
            AdRequest.MAIN.post(() -> {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onReward();
                listener.onAdClosed();
            });
        }
    }
}
