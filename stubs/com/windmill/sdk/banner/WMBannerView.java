// Stand-in for the WindMill ad SDK (not served by Maven Central): the banner view. A load with an empty id fails, any other
// succeeds; the view reports itself shown once it is in a window, and a click on it is reported.
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMBannerAdListener listener;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> handler.post(() -> listener.onAdClicked(new AdInfo())));
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void loadAd(WMBannerAdRequest request) {
        handler.post(() -> {
            if (TextUtils.isEmpty(request.placementId)) {
                listener.onAdLoadError(new WindMillError(600100, "empty placement id"), request.placementId);
            } else {
                ready = true;
                listener.onAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(() -> listener.onAdShown(new AdInfo()));
    }
}
