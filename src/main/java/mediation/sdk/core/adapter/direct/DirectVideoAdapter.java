/*
 * Adapts the direct video loader to the interstitial base class. loadAd creates the loader on
 * first use and asks it to load, and showAd asks it to show. Loader callbacks map onto the base's
 * loaded, shown, click, complete and close events, both load and play errors become onSjmAdError,
 * and loader messages are ignored.
 */
package mediation.sdk.core.adapter.direct;

import android.app.Activity;

import ads.mediation.sdk.base.InterstitialAdBase;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;
import mediation.sdk.direct.api.DirectVideoListener;
import mediation.sdk.direct.api.DirectVideoLoader;
import mediation.sdk.direct.api.model.DirectAdError;

public class DirectVideoAdapter extends InterstitialAdBase implements DirectVideoListener {
    public DirectVideoLoader videoLoader;

    public DirectVideoAdapter(Activity activity, String id, InterstitialAdConfig listener) {
        super(activity, id, listener);
    }

    @Override
    public void notifyVideoLoaded(String code) {
        onSjmAdLoaded();
    }

    @Override
    public void notifyVideoComplete() {
        onVideoComplete();
    }

    @Override
    public void notifyClick() {
        onSjmAdClicked();
    }

    @Override
    public void notifyLoadError(DirectAdError error) {
        onSjmAdError(new AdError2(error.getCode(), error.getMessage()));
    }

    @Override
    public void notifyShow() {
        onSjmAdShow();
    }

    @Override
    public void notifyMessage(String msg) {}

    @Override
    public void notifyPlayStart() {
        // The base's cached event is raised when playback starts, not when loading finishes.
        onVideoCached();
    }

    @Override
    public void notifyError(DirectAdError error) {
        onSjmAdError(new AdError2(error.getCode(), error.getMessage()));
    }

    @Override
    public void notifyPlayEnd() {
        // The end of playback is reported to the base as the video closing.
        onVideoClose();
    }

    @Override
    public void loadAd() {
        loadVideo();
    }

    @Override
    public void showAd() {
        // Before any loadAd there is no loader, so showAd does nothing and notifies no one.
        if (null != videoLoader) {
            videoLoader.show();
        }
    }

    public final void loadVideo() {
        if (videoLoader == null) {
            // codeId is passed for both id arguments; the loader is created once and reused by
            // later loads.
            videoLoader = new DirectVideoLoader(getActivity(), this, codeId, codeId);
        }
        videoLoader.load();
    }

}
