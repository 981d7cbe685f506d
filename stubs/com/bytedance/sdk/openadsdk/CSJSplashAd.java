// Stand-in for the CSJ (Pangle) ad SDK (not served by Maven Central): a splash ad. Its view is a plain coloured View: a
// click posts onSplashAdClick; being attached to a window posts onSplashAdShow and then
// onSplashAdClose (the countdown is over at once).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class CSJSplashAd {
    public static final int INTERACTION_TYPE = 3;
    public static final int VIEW_COLOR = Color.DKGRAY;
    public static final int CLOSE_TYPE = 3;

    private final View view;
    public SplashAdListener listener;
    public TTAppDownloadListener downloadListener;

    public interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(VIEW_COLOR);
        view.setOnClickListener(v -> TTAdSdk.post(() -> listener.onSplashAdClick(this)));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.post(() -> {
                    listener.onSplashAdShow(CSJSplashAd.this);
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
