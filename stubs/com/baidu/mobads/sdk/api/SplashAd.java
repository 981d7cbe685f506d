// Stand-in for the Baidu ad SDK (not served by Maven Central): a splash ad. A load reports loaded and cached
// (or a failure for an empty id); show adds a plain coloured view to the container, reports
// present and exposure, and dismissal after SHOW_MILLIS; a click on the view reports a click.
// Bidding notices are kept in the public fields.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    /** The eCPM an ad server would return. */
    public static final String ECPM_LEVEL = "350";
    /** How long the splash stays before it is dismissed. */
    public static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    public String biddingWin;
    public String biddingLoss;
    public Map<String, Object> biddingParams;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        main.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> main.post(listener::onAdClick));
        container.addView(view);
        main.post(() -> {
            listener.onAdPresent();
            listener.onAdExposed();
        });
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismissed();
        }, SHOW_MILLIS);
    }

    public void loadAndShow(ViewGroup container) {
        load();
        if (!TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> show(container));
        }
    }

    public String getECPMLevel() {
        return ECPM_LEVEL;
    }

    public void biddingSuccess(String price, Map<String, Object> params) {
        biddingWin = price;
        biddingParams = params;
    }

    public void biddingFail(String reason, Map<String, Object> params) {
        biddingLoss = reason;
        biddingParams = params;
    }
}
