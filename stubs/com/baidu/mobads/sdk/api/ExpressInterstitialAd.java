// Stand-in for the Baidu ad SDK (not served by Maven Central): an express interstitial. A load reports
// loaded and cached (or a failure for an empty id); show reports exposure, then close. Bidding
// notices are kept in the public fields.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class ExpressInterstitialAd {
    /** The eCPM an ad server would return. */
    public static final String ECPM_LEVEL = "350";

    private final String adPlaceId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;
    public String biddingWin;
    public String biddingLoss;
    public Map<String, Object> biddingParams;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed(-1, "no ad place id"));
            return;
        }
        main.post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        main.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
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
