// Stand-in for the GDT ad SDK (not served by Maven Central): a splash ad. A fetch with an empty id
// fails; any other loads. A show puts a plain coloured view into the container (a click on it
// reports the click), then reports the exposure and the dismissal.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public static final long EXPIRY_MS = 30 * 60 * 1000;
    public static final int ERROR_NO_AD = 5004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    public final int fetchDelay;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_AD, "empty posId"));
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRY_MS);
            }
        });
    }

    public void showAd(ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(listener::onADClicked));
        container.removeAllViews();
        container.addView(view);
        handler.post(() -> {
            listener.onADExposure();
            listener.onADDismissed();
        });
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
        if (!TextUtils.isEmpty(posId)) {
            handler.post(() -> showAd(container));
        }
    }
}
