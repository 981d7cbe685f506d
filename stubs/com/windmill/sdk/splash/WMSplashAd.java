// Stand-in for the WindMill ad SDK (not served by Maven Central): a splash ad. A load with an empty id fails, any other
// succeeds; a show puts a plain coloured view in the container (a click on it is reported), then
// reports it presented and closed.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        loadAdAndShow(null);
    }

    public void loadAdAndShow(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(request.placementId)) {
                listener.onSplashAdFailToLoad(new WindMillError(600100, "empty placement id"), request.placementId);
                return;
            }
            listener.onSplashAdSuccessLoad(request.placementId);
            if (container != null) {
                showAd(container);
            }
        });
    }

    public void showAd(ViewGroup container) {
        AdInfo adInfo = new AdInfo();
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(() -> listener.onSplashAdClicked(adInfo)));
        container.addView(view);
        handler.post(() -> {
            listener.onSplashAdSuccessPresent(adInfo);
            listener.onSplashClosed(adInfo, null);
        });
    }
}
