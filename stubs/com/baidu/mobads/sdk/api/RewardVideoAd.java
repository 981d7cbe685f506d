// Stand-in for the Baidu ad SDK (not served by Maven Central): a reward video. A load reports loaded and
// downloaded (or a failure for an empty id); show reports shown, completion, reward and close.
// Bidding notices are kept in the public fields.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class RewardVideoAd {
    /** The eCPM an ad server would return. */
    public static final String ECPM_LEVEL = "350";

    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    public String biddingWin;
    public String biddingLoss;
    public Map<String, Object> biddingParams;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        main.post(() -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        main.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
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

    public interface RewardVideoAdListener {
        void onAdClick();

        void onAdClose(float progress);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float progress);

        void onRewardVerify(boolean verified);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
