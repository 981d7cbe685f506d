/*
 * Adapts the direct feed loader to the banner base class, passing the loader's load, error, show,
 * click and close events on to the base. The loader is built on the first loadAd with the app id,
 * code id, ad container and slot index and reused for later loads.
 */
package mediation.sdk.core.adapter.direct;

import android.app.Activity;
import android.view.ViewGroup;

import ads.mediation.sdk.base.BannerAdBase;
import ad.core.AdError2;
import ad.core.BannerAdConfig;
import mediation.sdk.direct.api.DirectFeedListener;
import mediation.sdk.direct.api.DirectFeedLoader;
import mediation.sdk.direct.api.model.DirectAdError;

public class DirectFeedAdapter extends BannerAdBase implements DirectFeedListener {
    public DirectFeedLoader feedLoader;
    public int slotIndex;

    public DirectFeedAdapter(Activity activity, String codeId, BannerAdConfig listener, int idx) {
        // Passes a null container, so loadAd does nothing for an adapter built this way unless
        // adContainer is set later.
        this(activity, codeId, listener, null, idx);
    }

    public DirectFeedAdapter(Activity activity, String codeId, BannerAdConfig listener, ViewGroup adContainer, int idx) {
        super(activity, codeId, listener, adContainer);
        slotIndex = idx;
    }

    @Override
    public void loadAd() {
        // Without a container no loader is created and no callback fires.
        if (null != adContainer) {
            if (null == feedLoader) {
                // Built once, so a later change to adContainer or codeId does not reach an
                // existing loader.
                feedLoader = new DirectFeedLoader(getActivity(), appId, codeId, this, adContainer, slotIndex);
            }
            feedLoader.load();
        }
    }

    @Override
    public void notifyLoaded() {
        super.onSjmAdLoaded();
    }

    @Override
    public void notifyError(DirectAdError error) {
        super.onSjmAdError(new AdError2(error.getCode(), error.getMessage()));
    }

    @Override
    public void notifyShow() {
        super.onSjmAdShow();
    }

    @Override
    public void notifyClick() {
        super.onSjmAdClicked();
    }

    @Override
    public void notifyClosed() {
        super.onAdClose();
    }

}
