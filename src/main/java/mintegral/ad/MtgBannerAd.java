/*
 * Wraps an MBBannerView so that the SDK's banner listener events become the base class's loaded,
 * error, shown, clicked and closed notifications. Each constructor builds and initialises the view
 * with the position and unit ids, then registers this object as its listener. The constructor that
 * takes a container also attaches the view at once; the other waits for setAdContainer. load() and
 * setRefreshInterval update the base first and then forward to the view. attachBanner works out
 * the view's size from the display each time it places the view.
 */
package mintegral.ad;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import ad.core.AdError2;
import ad.core.BannerAdConfig;
import ads.mediation.sdk.base.BannerAdBase;

public class MtgBannerAd extends BannerAdBase implements BannerAdListener {

    public MBBannerView bannerView;

    public MtgBannerAd(Activity context, String posId, String unitId, BannerAdConfig adConfig) {
        super(context, posId, adConfig);
        this.bannerView = new MBBannerView(context);
        // The unit id is used only here and is not kept in a field, so the view stays bound to the
        // ids given at construction.
        this.bannerView.init(new BannerSize(5, 1294, 80), posId, unitId);
        // These WRAP_CONTENT params last only until attachBanner adds the view with computed
        // params, which this constructor does not do until setAdContainer is called.
        this.bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.bannerView.setBannerAdListener(this);
    }

    public MtgBannerAd(Activity context, String posId, String unitId, BannerAdConfig adConfig, ViewGroup container) {
        super(context, posId, adConfig, container);
        this.bannerView = new MBBannerView(context);
        this.bannerView.init(new BannerSize(5, 1294, 80), posId, unitId);
        this.bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.bannerView.setBannerAdListener(this);
        // Attaching here puts the banner in the container before load() loads it.
        attachBanner();
    }

    @Override
    public void load() {
        super.load();
        this.bannerView.load();
    }

    @Override
    public void setRefreshInterval(int refreshTime) {
        super.setRefreshInterval(refreshTime);
        this.bannerView.setRefreshTime(refreshTime);
    }

    @Override
    public void setAdContainer(ViewGroup container) {
        super.setAdContainer(container);
        attachBanner();
    }

    public final void attachBanner() {
        if (this.container != null) {
            // Old children are cleared so that repeated attaches never stack banners, and the
            // banner leaves its old container, since a view that still has a parent cannot be added.
            this.container.removeAllViews();
            MBBannerView bannerView = this.bannerView;
            if (bannerView != null) {
                if (bannerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                // The params passed to addView replace whatever layout params the constructor set
                // on the view.
                this.container.addView(bannerView, bannerLayoutParams());
            }
        }
    }

    // full screen width with a 6.4:1 aspect ratio
    public final FrameLayout.LayoutParams bannerLayoutParams() {
        Point pt = new Point();
        // getSize fills pt with the display size in pixels, so the host activity must still be
        // available whenever the banner is attached.
        getHostActivity().getWindowManager().getDefaultDisplay().getSize(pt);
        float bannerWidth = pt.x;
        // For example, a 1080 px wide display gives 1080 / 6.4 = 168.75, which rounds to a height
        // of 169 px.
        float bannerHeight = bannerWidth / 6.4f;
        return new FrameLayout.LayoutParams(pt.x, Math.round(bannerHeight));
    }

    @Override
    public void showFullScreen(MBridgeIds ids) {

    }

    @Override
    public void closeFullScreen(MBridgeIds ids) {

    }

    @Override
    public void onLoadSuccessed(MBridgeIds ids) {
        onSjmAdLoaded();
    }

    @Override
    public void onLoadFailed(MBridgeIds ids, String msg) {
        // Load failures are reported with code 1001 and the SDK's message.
        onSjmAdError(new AdError2(1001, msg));
    }

    @Override
    public void onLogImpression(MBridgeIds ids) {
        onSjmAdShow();
    }

    @Override
    public void onClick(MBridgeIds ids) {
        onSjmAdClicked();
    }

    @Override
    public void onLeaveApp(MBridgeIds ids) {

    }

    @Override
    public void onCloseBanner(MBridgeIds ids) {
        // Only the closed notification is sent; the view stays in its container.
        notifyClosed();
    }
}
