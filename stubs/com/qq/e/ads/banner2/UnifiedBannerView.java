// Stand-in for the GDT ad SDK (not served by Maven Central): a banner that is its own plain
// coloured view. A load with an empty id fails; any other is received, then exposed. A click on
// the view reports the click. Bidding notices are kept.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    public static final int ECPM = 500;
    public static final int ERROR_NO_AD = 5004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;
    public int refresh;
    public DownloadConfirmListener downloadConfirmListener;
    public Map<String, Object> winNotice;
    public Map<String, Object> lossNotice;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> handler.post(listener::onADClicked));
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_AD, "empty posId"));
            } else {
                listener.onADReceive();
                handler.post(listener::onADExposure);
            }
        });
    }

    public int getECPM() {
        return ECPM;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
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
