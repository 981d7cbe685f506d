// Stand-in for the GDT ad SDK (not served by Maven Central): a video interstitial, as a pop-up
// (loadAD/show) or full screen (loadFullScreenAD/showFullScreenAD). A load with an empty id
// fails; any other is received, cached and rendered. A show opens and exposes the ad, plays the
// video to its end (to the media listener, if set) and closes it. Bidding notices are kept.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD implements IBidding {
    public static final int ECPM = 600;
    /** A video ad. */
    public static final int AD_PATTERN_TYPE = 2;
    public static final int ERROR_NO_AD = 5004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialMediaListener mediaListener;
    public DownloadConfirmListener downloadConfirmListener;
    public VideoOption videoOption;
    public int minVideoDuration;
    public int maxVideoDuration;
    public boolean destroyed;
    public Map<String, Object> winNotice;
    public Map<String, Object> lossNotice;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_AD, "empty posId"));
                return;
            }
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }

    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }

    public int getECPM() {
        return ECPM;
    }

    public int getAdPatternType() {
        return AD_PATTERN_TYPE;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    @Override
    public void sendWinNotification(Map<String, Object> data) {
        winNotice = data;
    }

    @Override
    public void sendLossNotification(Map<String, Object> data) {
        lossNotice = data;
    }
}
