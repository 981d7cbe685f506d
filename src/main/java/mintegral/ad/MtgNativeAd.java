/*
 * Shows an MBridge native advanced ad inside the container passed to the constructor. The
 * constructor sets up the handler with the view size, close button, mute and loop settings and
 * makes this object its listener; load() only starts the request. When the load succeeds, the
 * handler's ad view replaces the container's content. On close, the container is emptied and
 * hidden, and the base class is told. Load failures use code 1001.
 */
package mintegral.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;
import ads.mediation.sdk.base.NativeAdBase;

public class MtgNativeAd extends NativeAdBase implements NativeAdvancedAdListener {

    public MBNativeAdvancedHandler nativeHandler;
    public boolean loading;

    public MtgNativeAd(Activity context, String posId, String unitId, NativeAdConfig adConfig, ViewGroup container) {
        super(context, posId, adConfig, container);
        nativeHandler = new MBNativeAdvancedHandler(context, posId, unitId);
        // The width is the screen width in pixels and the height is fixed at 320; the setAdSize
        // override only updates the base and does not change these.
        nativeHandler.setNativeViewSize(context.getResources().getDisplayMetrics().widthPixels, 320);
        nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
        nativeHandler.setPlayMuteState(1);
        nativeHandler.autoLoopPlay(3);
        nativeHandler.setAdListener(this);
    }

    @Override
    public void load() {
        loadAd();
    }

    @Override
    public void setAdSize(AdSize size) {
        super.setAdSize(size);
    }

    @Override
    public void showFullScreen(MBridgeIds ids) {

    }

    @Override
    public void closeFullScreen(MBridgeIds ids) {

    }

    @Override
    public void onClick(MBridgeIds ids) {
        onSjmAdClicked();
    }

    @Override
    public void onLoadSuccessed(MBridgeIds ids) {
        onSjmAdLoaded();
        // The ad view is taken from the handler only after success, since that is when the handler
        // has one to give.
        ViewGroup adViewGroup = nativeHandler.getAdViewGroup();
        if (adViewGroup != null && container != null) {
            // Without a container the view is not placed, as onClose allows. Previous content is
            // removed first.
            container.removeAllViews();
            container.addView(adViewGroup);
        }
    }

    @Override
    public void onLoadFailed(MBridgeIds ids, String msg) {
        this.onSjmAdError(new AdError2(1001, msg));
    }

    @Override
    public void onLogImpression(MBridgeIds ids) {
        this.onSjmAdShow();
    }

    @Override
    public void onLeaveApp(MBridgeIds ids) {

    }

    @Override
    public void onClose(MBridgeIds ids) {
        if (container != null) {
            // The child count check means a second close callback, arriving after the container
            // was emptied, sends no further closed notification.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
                notifyAdClosed();
            }
        }
    }

    public final void loadAd() {
        // The flag is set before the request; an exception thrown straight from load() is caught
        // here, so only onLoadFailed produces an error notification.
        loading = true;
        try {
            nativeHandler.load();
        } catch (Exception x) {

        }
    }

}
