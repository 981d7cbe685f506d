// Stand-in for the Mintegral ad SDK (not served by Maven Central): a splash ad. A load with an
// empty id fails; any other loads. A show puts a plain coloured view into the container (a click
// on it reports the click), reports it shown, counts down each second to the end and dismisses it.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class MBSplashHandler {
    public static final int REQ_TYPE_PRELOAD = 1;
    public static final int REQ_TYPE_LOAD_AND_SHOW = 2;
    public static final int DISMISS_TYPE_COUNTDOWN_END = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final MBridgeIds ids;
    public final boolean canSkip;
    public final int countdownSeconds;
    public long loadTimeOut;
    private boolean ready;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countdownSeconds) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
        this.canSkip = canSkip;
        this.countdownSeconds = countdownSeconds;
    }

    public void setLoadTimeOut(long loadTimeOut) {
        this.loadTimeOut = loadTimeOut;
    }

    public void setSplashLoadListener(MBSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setSplashShowListener(MBSplashShowListener showListener) {
        this.showListener = showListener;
    }

    public void preLoad() {
        load(REQ_TYPE_PRELOAD, null);
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAndShow(ViewGroup container) {
        load(REQ_TYPE_LOAD_AND_SHOW, container);
    }

    private void load(int reqType, ViewGroup container) {
        handler.post(() -> {
            if (ids.isEmpty()) {
                loadListener.onLoadFailed(ids, "empty id", reqType);
                return;
            }
            ready = true;
            loadListener.onLoadSuccessed(ids, reqType);
            if (container != null) {
                show(container);
            }
        });
    }

    public void show(ViewGroup container) {
        ready = false;
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(() -> showListener.onAdClicked(ids)));
        container.removeAllViews();
        container.addView(view);
        handler.post(() -> {
            showListener.onShowSuccessed(ids);
            for (long left = countdownSeconds * 1000L - 1; left >= 0; left -= 1000) {
                showListener.onAdTick(ids, left);
            }
            showListener.onDismiss(ids, DISMISS_TYPE_COUNTDOWN_END);
        });
    }
}
