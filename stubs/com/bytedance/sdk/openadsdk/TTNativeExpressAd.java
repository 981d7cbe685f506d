// Stand-in for the CSJ (Pangle) ad SDK (not served by Maven Central): a template (express) ad. Its view is a plain
// coloured View: a click posts onAdClicked, being attached to a window posts onAdShow. As an
// interstitial it posts onAdShow and then onAdDismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Shows no ad creative: render() always reports success at the slot's size, and
 * showInteractionExpressAd displays nothing before reporting dismiss, unlike the CSJ SDK, which
 * renders a template and can report onRenderFail.
 */
public class TTNativeExpressAd {
    public static final int INTERACTION_TYPE = 3;
    public static final int VIEW_COLOR = Color.LTGRAY;

    private final View view;
    private final AdSlot slot;
    public ExpressAdInteractionListener listener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTAppDownloadListener downloadListener;
    public int slideIntervalTime;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new View(context);
        view.setBackgroundColor(VIEW_COLOR);
        view.setOnClickListener(v -> TTAdSdk.post(() -> listener.onAdClicked(view, INTERACTION_TYPE)));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.post(() -> listener.onAdShow(view, INTERACTION_TYPE));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the callback; no dislike dialog is ever shown.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void render() {
        TTAdSdk.post(() -> listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        TTAdSdk.post(() -> {
            listener.onAdShow(view, INTERACTION_TYPE);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }
}
