// Stand-in for the WindMill ad SDK (not served by Maven Central): one native ad. render() hands back a plain coloured view and
// reports it exposed; a click on it is reported. The dislike callback is kept for the host's
// dislike action.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    /** What an ad server would decide, fixed here: a picture ad that opens a page. */
    public static final int AD_PATTERN_TYPE = 2;
    public static final int INTERACTION_TYPE = 2;
    public static final float WIDTH = 340f;
    public static final float HEIGHT = 200f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private NativeAdInteractionListener interactionListener;
    public DislikeInteractionCallback dislikeCallback;

    public WMNativeAdData(Context context) {
        this.context = context;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Hands back a plain light-grey view instead of ad content and posts render success then
     * exposure at once, whether or not the view is ever attached.
     */
    public void render() {
        AdInfo adInfo = new AdInfo();
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(() -> interactionListener.onADClicked(adInfo)));
        handler.post(() -> {
            interactionListener.onADRenderSuccess(adInfo, view, WIDTH, HEIGHT);
            interactionListener.onADExposed(adInfo);
        });
    }

    public void destroy() {
    }

    public int getAdPatternType() {
        return AD_PATTERN_TYPE;
    }

    /**
     * The listener is dropped, so no video callback ever fires here.
     */
    public void setMediaListener(NativeADMediaListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * The listener is dropped, so no download callback ever fires here.
     */
    public void setDownloadListener(AppDownloadListener listener) {
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindMillError error);

        void onVideoLoad();
    }

    public interface AppDownloadListener {
        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);

        void onIdle();
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
