// Stand-in for the Sigmob ad SDK (not served by Maven Central): an interstitial. A load with an empty id fails, any other
// succeeds; a destroyed ad loads no more; a show reports shown and closed. Win and loss notices
// are kept in winInfo/lossInfo.
package com.sigmob.windad.newInterstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

public class WindNewInterstitialAd {
    /** The eCPM an ad server would decide, fixed here. */
    public static final String ECPM = "1000";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;
    public Map<String, Object> winInfo;
    public Map<String, Object> lossInfo;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(request.placementId)) {
                listener.onInterstitialAdLoadError(new WindAdError(600100, "empty placement id"), request.placementId);
            } else if (destroyed) {
                listener.onInterstitialAdLoadError(new WindAdError(600101, "ad destroyed"), request.placementId);
            } else {
                ready = true;
                listener.onInterstitialAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        handler.post(() -> {
            listener.onInterstitialAdShow(request.placementId);
            listener.onInterstitialAdClosed(request.placementId);
        });
    }

    public void destroy() {
        ready = false;
        destroyed = true;
    }

    public String getEcpm() {
        return ECPM;
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        winInfo = info;
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        lossInfo = info;
    }
}
