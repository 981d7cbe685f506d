// Stand-in for the Kuaishou ad SDK (not served by Maven Central): a feed ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The view reports its exposure once handed out. */
    public View getFeedView(Context context) {
        post(() -> listener.onAdShow());
        return view(context, () -> listener.onAdClicked());
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
