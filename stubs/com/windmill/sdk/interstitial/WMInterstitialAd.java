// Stand-in for the WindMill ad SDK (not served by Maven Central): an interstitial. A load with an empty id fails, any other
// succeeds; a show plays start, end and close.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(request.placementId)) {
                listener.onInterstitialAdLoadError(new WindMillError(600100, "empty placement id"), request.placementId);
            } else {
                ready = true;
                listener.onInterstitialAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub shows nothing and ignores the activity and options; it only posts the start, end
     * and close callbacks, while the WindMill SDK displays the ad.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo adInfo = new AdInfo();
        handler.post(() -> {
            listener.onInterstitialAdPlayStart(adInfo);
            listener.onInterstitialAdPlayEnd(adInfo);
            listener.onInterstitialAdClosed(adInfo);
        });
    }

    public void destroy() {
        ready = false;
    }
}
