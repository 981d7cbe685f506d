// Stand-in for the Klevin ad SDK (not served by Maven Central): an interstitial on the project's
// BaseAd. A load fails before the SDK is started or without a posId; any other loads. show() runs
// BaseAd's checks, marks the ad shown, then reports shown and closed.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.ad.base.AdErrorCode;
import com.tencent.klevin.ad.base.BaseAd;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.listener.AdListener;

public class InterstitialAd extends BaseAd {
    public static final String TEMPLATE = "interstitial";

    private InterstitialAdListener listener;

    public interface InterstitialAdListener extends AdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onAdDetailClosed(int type);
    }

    public interface InterstitialAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ad);
    }

    InterstitialAd(AdRequest request, AdInfo adInfo) {
        super(request, adInfo);
    }

    public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
        AdRequest.MAIN.post(() -> {
            AdErrorCode error = request.loadError();
            if (error != null) {
                listener.onAdLoadError(error.code, error.message);
            } else {
                listener.onAdLoaded(new InterstitialAd(request, new AdInfo(TEMPLATE)));
            }
        });
    }

    public boolean isValid() {
        return isShowable();
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (checkShowable(KlevinCore.getInstance().context, listener)) {
            markPresent();
            AdRequest.MAIN.post(() -> {
                listener.onAdShow();
                listener.onAdClosed();
            });
        }
    }
}
