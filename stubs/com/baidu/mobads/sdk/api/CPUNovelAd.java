// Stand-in for the Baidu ad SDK (not served by Maven Central): the novel content view. getNovelView gives a
// plain coloured view (none for an empty id) that reports an impression when it is attached to a
// window, a click when clicked, and the time it was attached when it is detached.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

public class CPUNovelAd {
    private final Context context;
    private final String appSid;
    private final CpuNovelListener listener;

    public CPUNovelAd(Context context, String appSid, CPUWebAdRequestParam param, CpuNovelListener listener) {
        this.context = context;
        this.appSid = appSid;
        this.listener = listener;
    }

    public View getNovelView() {
        if (TextUtils.isEmpty(appSid)) {
            return null;
        }
        Handler main = new Handler(Looper.getMainLooper());
        View view = new View(context) {
            long attachedAt;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                attachedAt = SystemClock.elapsedRealtime();
                main.post(listener::onAdImpression);
            }

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                long readTime = SystemClock.elapsedRealtime() - attachedAt;
                main.post(() -> listener.onReadTime(readTime));
            }
        };
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> main.post(listener::onAdClick));
        return view;
    }

    public interface CpuNovelListener {
        void onAdImpression();

        void onAdClick();

        void onReadTime(long time);
    }
}
