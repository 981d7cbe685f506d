// Stand-in for the Klevin ad SDK (not served by Maven Central): a splash on the project's BaseAd. A
// load fails before the SDK is started or without a posId; any other loads. getSplashView() hands
// back a plain coloured view (a click on it reports the click); once BaseAd's checks pass it marks
// the ad shown and reports shown and closed.
package com.tencent.klevin.ads.ad;

import android.graphics.Color;
import android.view.View;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.ad.base.AdErrorCode;
import com.tencent.klevin.ad.base.BaseAd;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.listener.AdListener;

public class SplashAd extends BaseAd {
    public static final String TEMPLATE = "splash";

    private SplashAdListener listener;

    public interface SplashAdListener extends AdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onAdDetailClosed(int type);

        void onAdSkip();
    }

    public interface SplashAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ad);

        void onTimeOut();
    }

    SplashAd(AdRequest request, AdInfo adInfo) {
        super(request, adInfo);
    }

    public static void load(SplashAdRequest request, SplashAdLoadListener listener) {
        AdRequest.MAIN.post(() -> {
            AdErrorCode error = request.loadError();
            if (error != null) {
                listener.onAdLoadError(error.code, error.message);
            } else {
                listener.onAdLoaded(new SplashAd(request, new AdInfo(TEMPLATE)));
            }
        });
    }

    public boolean isValid() {
        return isShowable();
    }

    public void registerAdInteractionListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        View view = new View(KlevinCore.getInstance().context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> AdRequest.MAIN.post(listener::onAdClick));
        if (checkShowable(KlevinCore.getInstance().context, listener)) {
            markPresent();
            AdRequest.MAIN.post(() -> {
                listener.onAdShow();
                listener.onAdClosed();
            });
        }
        return view;
    }
}
