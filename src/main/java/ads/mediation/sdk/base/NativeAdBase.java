package ads.mediation.sdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;

/**
 * A native (feed) adapter that draws its ad into the container it is given: the driver calls
 * {@link #loadAd()}.
 */
public class NativeAdBase extends AdAdapterBase<NativeAdConfig> {
    public ViewGroup adContainer;
    public AdSize adSize;
    /** When true, the loaded ad is rendered only by showNativeAd(). */
    public boolean deferShow;
    public boolean windowVisible;
    /** When true, the caller puts the loaded ad in the container through addAdViewToContainer(). */
    public boolean manualAdd;
    public boolean visible;
    public boolean showable;
    /** When true, the loaded ad is rendered by the caller through render(). */
    public boolean autoRender;
    public float shareRatio;
    /** When true, the loaded ad is not put in the container. */
    public boolean cancelled;

    public NativeAdBase(Activity activity, String posId, NativeAdConfig adListener, ViewGroup adContainer) {
        super(activity, posId, adListener);
        this.adContainer = adContainer;
        this.container = adContainer;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setWindowVisible(boolean windowVisible) {
        this.windowVisible = windowVisible;
    }

    public void showNativeAd() {
    }

    public void onNativeAdDismissed() {
        onSjmAdClosed();
    }

    public void loadAd() {
        load();
    }

    public void bind(AdSize adSize) {
        setAdSize(adSize);
    }

    public void applyAdSize(AdSize adSize) {
        setAdSize(adSize);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void addAdViewToContainer() {
    }

    public void notifyLpClosed() {
    }

    public void render() {
    }

    /** Puts the loaded ad in the container. */
    public void bindFeedView() {
    }

    public void hideAd() {
        onSjmAdClosed();
    }

    public void setShowable(boolean showable) {
        this.showable = showable;
    }

    public void onSjmRenderFail() {
        onSjmAdError(new AdError2(999987, "告渲染失败"));
    }

    @Override
    public void onSjmAdLoaded() {
        adListener.onSjmAdLoaded();
    }

    @Override
    public void onSjmAdShow() {
        adListener.onSjmAdShow();
    }

    @Override
    public void onSjmAdClicked() {
        adListener.onSjmAdClicked();
    }

    @Override
    public void onSjmAdClosed() {
        adListener.onSjmAdClosed();
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        adListener.onSjmAdError(error);
    }
}
