// Stand-in for the Beizi ad SDK (not served by Maven Central): a splash ad. A load with an empty id
// fails; any other succeeds. A show puts a plain coloured view into the container (a click on it
// reports the click), then reports shown, the countdown's last tick and close.
package com.beizi.fusion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    public static final int ERROR_EMPTY_ID = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adId;
    private final AdListener listener;

    public SplashAd(Activity activity, View skipView, String adId, AdListener listener, long timeout) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailedToLoad(ERROR_EMPTY_ID);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        if (container != null) {
            View view = new View(activity);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> handler.post(listener::onAdClicked));
            container.addView(view);
        }
        handler.post(() -> {
            listener.onAdShown();
            listener.onAdTick(0);
            listener.onAdClosed();
        });
    }
}
