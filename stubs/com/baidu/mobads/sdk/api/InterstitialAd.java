// Stand-in for the Baidu ad SDK (not served by Maven Central): the classic interstitial. A load reports
// ready (or a failure for an empty id); showAd reports present, then dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private final String adPlaceId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        main.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd() {
        main.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }
}
