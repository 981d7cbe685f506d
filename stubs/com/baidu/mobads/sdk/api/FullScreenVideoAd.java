// Stand-in for the Baidu ad SDK (not served by Maven Central): a full-screen video. A load reports loaded
// and downloaded (or a failure for an empty id); show reports shown, completion and close.
// Bidding notices are kept in the public fields.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class FullScreenVideoAd {
    /** The eCPM an ad server would return. */
    public static final String ECPM_LEVEL = "350";

    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    public String biddingWin;
    public String biddingLoss;
    public Map<String, Object> biddingParams;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        main.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        main.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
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

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        void onAdFailed(String reason);
    }
}
