/*
 * Adapts the direct splash loader to the splash adapter base. getSplashLoader creates the loader
 * on first use from the host activity, this listener, the channel and placement ids, the base's
 * fetch delay and the slot index, and loadAd, loadAndShow and show reuse it after calling the base
 * version. Loader callbacks become the base's splash loaded, show, click, skip, close and error
 * events; notifyRendered does nothing.
 */
package mediation.sdk.core.adapter.direct;

import android.app.Activity;
import android.view.ViewGroup;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;
import mediation.sdk.direct.api.DirectSplashListener;
import mediation.sdk.direct.api.DirectSplashLoader;
import mediation.sdk.direct.api.model.DirectAdError;

public class DirectSplashAdapter extends SplashAdapterBase implements DirectSplashListener {
    public DirectSplashLoader splashLoader;
    public int slotIndex;

    public DirectSplashAdapter(Activity activity, SplashAdConfig listener, String posId, int fbStrategy, int idx) {
        super(activity, listener, posId, fbStrategy);
        slotIndex = idx;
    }

    @Override
    public void notifyRendered() {

    }

    @Override
    public void notifyClick() {
        super.onSplashClick();
    }

    @Override
    public void notifySkip() {
        super.onSplashSkip();
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // The getter must be called rather than reading the field, since only the getter creates
        // the loader; it never returns null, so the field is set when read next.
        if (null != getSplashLoader()) {
            splashLoader.load();
        }
    }

    @Override
    public void loadAndShow(ViewGroup container) {
        super.loadAndShow(container);
        if (getSplashLoader() != null) {
            splashLoader.loadAndShow(container);
        }
    }

    public final DirectSplashLoader getSplashLoader() {
        if (null == splashLoader) {
            // fetchDelay and the ids are read only here, so later changes in the base do not reach
            // an existing loader.
            splashLoader = new DirectSplashLoader(getHostActivity(), this, channelId, placementId, fetchDelay, slotIndex);
        }
        return splashLoader;
    }

    @Override
    public void show(ViewGroup container) {
        super.show(container);
        if (null != getSplashLoader())
            splashLoader.show(container);
    }

    @Override
    public void notifyClose() {
        super.onSplashClose();
    }

    @Override
    public void notifyLoaded() {
        super.onSplashLoaded();
    }

    @Override
    public void notifyError(DirectAdError error) {
        super.onSplashError(new AdError2(error.getCode(), error.getMessage()));
    }

    @Override
    public void notifyShow() {
        super.onSplashShow();
    }
}
