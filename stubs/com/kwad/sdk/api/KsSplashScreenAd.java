// Stand-in for the Kuaishou ad SDK (not served by Maven Central): a splash ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsAd {

    /** The view reports its start and, as its countdown is not kept, its end. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        post(listener::onAdShowStart);
        post(listener::onAdShowEnd);
        return view(context, listener::onAdClicked);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
