// Stand-in for the Sigmob ad SDK (not served by Maven Central): a splash ad. A load with an empty id fails, any other
// succeeds; a show puts a plain coloured view in the container (a click on it is reported), then
// reports it shown and closed. Win and loss notices are kept in winInfo/lossInfo.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindSplashAD {
    /** The eCPM an ad server would decide, fixed here. */
    public static final String ECPM = "1000";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    public Map<String, Object> winInfo;
    public Map<String, Object> lossInfo;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        loadAndShow(null);
    }

    public void loadAndShow(ViewGroup container) {
        String id = request.placementId;
        handler.post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onSplashAdLoadFail(new WindAdError(600100, "empty placement id"), id);
                return;
            }
            listener.onSplashAdLoadSuccess(id);
            if (container != null) {
                show(container);
            }
        });
    }

    public void show(ViewGroup container) {
        String id = request.placementId;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(() -> listener.onSplashAdClick(id)));
        container.addView(view);
        handler.post(() -> {
            listener.onSplashAdShow(id);
            listener.onSplashAdClose(id);
        });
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
