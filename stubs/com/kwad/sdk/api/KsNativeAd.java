// Stand-in for the Kuaishou ad SDK (not served by Maven Central): a native ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsAd {
    /** What the ad server would send: 2 is an image ad, 1 a video ad. */
    public static final int MATERIAL_TYPE = 2;

    private final String imageUrl;
    private VideoPlayListener videoPlayListener;

    KsNativeAd(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMaterialType() {
        return MATERIAL_TYPE;
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage(imageUrl));
    }

    /** Reports the exposure; a click on any of the click views reports a click. */
    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> post(() -> listener.onAdClicked(clicked, this)));
        }
        post(() -> listener.onAdShow(this));
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.videoPlayListener = listener;
    }

    /** A plain view that starts playing at once. */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        post(() -> videoPlayListener.onVideoPlayStart());
        return view(context, () -> { });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayReady();

        void onVideoPlayComplete();
    }
}
