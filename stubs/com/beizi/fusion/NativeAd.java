// Stand-in for the Beizi ad SDK (not served by Maven Central): a native ad. A load with an empty id
// fails; any other hands back a plain coloured view (a click on it reports the click), then shown.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class NativeAd {
    public static final int ECPM = 300;
    public static final int ERROR_EMPTY_ID = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adId;
    private final NativeAdListener listener;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout, int count) {
        this.context = context;
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailed(ERROR_EMPTY_ID);
                return;
            }
            View view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> handler.post(listener::onAdClick));
            listener.onAdLoaded(view);
            listener.onAdShown();
        });
    }

    public int getECPM() {
        return ECPM;
    }
}
