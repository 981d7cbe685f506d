// Stand-in for the Kuaishou ad SDK (not served by Maven Central): what every loaded ad shares (not an SDK
// class of its own).
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public abstract class KsAd {
    /** What the ad server would bid. */
    public static final int ECPM = 500;
    public static final int VIEW_COLOR = Color.rgb(255, 80, 0);

    /** Win notice: the price the ad won at and the second price. */
    public long bidEcpm = -1;
    public long secondEcpm = -1;
    /** Loss notice. */
    public int exposureFailedCode = -1;
    public AdExposureFailedReason exposureFailedReason;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A plain coloured view whose click runs onClick on the main looper. */
    static View view(Context context, Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(VIEW_COLOR);
        view.setOnClickListener(v -> post(onClick));
        return view;
    }

    public int getECPM() {
        return ECPM;
    }

    public void setBidEcpm(long bidEcpm, long secondEcpm) {
        this.bidEcpm = bidEcpm;
        this.secondEcpm = secondEcpm;
    }

    public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        exposureFailedCode = code;
        exposureFailedReason = reason;
    }
}
