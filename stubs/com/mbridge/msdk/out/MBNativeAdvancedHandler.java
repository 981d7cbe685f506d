// Stand-in for the Mintegral ad SDK (not served by Maven Central): a native ad drawn into a
// plain coloured view. A load with an empty id fails; any other loads, then logs the impression.
// A click on the view reports the click.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MBNativeAdvancedHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final MBridgeIds ids;
    private NativeAdvancedAdListener listener;
    private ViewGroup adView;
    public int width;
    public int height;
    public MBMultiStateEnum closeButtonState;
    public int muteState;
    public int loopPlay;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
        this.closeButtonState = state;
    }

    public void setPlayMuteState(int muteState) {
        this.muteState = muteState;
    }

    public void autoLoopPlay(int loopPlay) {
        this.loopPlay = loopPlay;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void load() {
        handler.post(() -> {
            if (ids.isEmpty()) {
                listener.onLoadFailed(ids, "empty id");
                return;
            }
            adView = new FrameLayout(activity);
            adView.setBackgroundColor(Color.LTGRAY);
            adView.setOnClickListener(v -> handler.post(() -> listener.onClick(ids)));
            listener.onLoadSuccessed(ids);
            handler.post(() -> listener.onLogImpression(ids));
        });
    }
}
