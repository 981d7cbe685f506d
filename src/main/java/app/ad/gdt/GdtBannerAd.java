/*
 * Banner adapter that wraps the SDK's UnifiedBannerView. It loads the view with the base's refresh
 * setting and places it in the base's container at full screen width. SDK callbacks are forwarded
 * to the base's loaded, error, exposure, close and click notifications. For bidding, applyConfig
 * reads a share ratio and a floor price, getBidPrice scales the SDK eCPM by that ratio, and
 * reportWin or reportBidding pass results to BiddingReporter.
 */
package app.ad.gdt;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.adapter.gdt.download.DownloadConfirmHelper;
import ad.core.AdError2;
import ad.core.BannerAdConfig;
import ads.mediation.sdk.base.BannerAdBase;

import org.json.JSONObject;

public class GdtBannerAd extends BannerAdBase implements UnifiedBannerADListener {

    public UnifiedBannerView bannerView;

    public GdtBannerAd(Activity activity, String posId, BannerAdConfig adConfig) {
        super(activity, posId, adConfig);
        // Both constructors create the view with this object as its listener, so the SDK callbacks
        // below are delivered here.
        bannerView = new UnifiedBannerView(activity, posId, this);
    }

    public GdtBannerAd(Activity activity, String posId, BannerAdConfig adConfig, ViewGroup adContainer) {
        super(activity, posId, adConfig, adContainer);
        bannerView = new UnifiedBannerView(activity, posId, this);
    }


    @Override
    public void reportBidding(int winnerPrice, int oldPrice, String traceId) {
        if (bannerView != null) {
            // A winner price of 0 is sent as status 2 with price 0. Any other winner price is sent
            // as a loss, status 1, carrying oldPrice rather than winnerPrice.
            if (winnerPrice == 0) {
                BiddingReporter.setStatus(2);
                BiddingReporter.reportPrice(bannerView, 0);
            } else {
                BiddingReporter.setStatus(1);
                BiddingReporter.reportPrice(bannerView, oldPrice);
            }
        }
    }

    @Override
    public void applyConfig(JSONObject config) {
        super.applyConfig(config);
        try {
            // Each value is parsed in its own try, so a malformed "sharing" string leaves
            // shareRatio unchanged but price is still read. The defaults are 0.8 and 400.
            shareRatio = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignored) {
        }
        try {
            price = config.optInt("price", 400);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getBidPrice() {
        // A positive eCPM replaces the stored price, and the bid is eCPM times shareRatio,
        // truncated: eCPM 500 at ratio 0.8 bids 400. Otherwise the configured price is bid
        // unchanged.
        if (bannerView.getECPM() > 0) {
            price = bannerView.getECPM();
            return (int) (bannerView.getECPM() * shareRatio);
        } else {
            return price;
        }
    }

    @Override
    public int getEcpm() {
        return bannerView.getECPM();
    }

    @Override
    public void reportWin() {
        if (bannerView != null) {
            BiddingReporter.setStatus(0);
            BiddingReporter.reportPrice(bannerView, bannerView.getECPM());
        }
    }

    @Override
    public void resume() {
        // Resume re-adds the view only when the base marks it attached. show does the reverse and
        // adds it only when not attached.
        if (attached) {
            refreshBannerView();
        }
    }

    @Override
    public void loadAd() {
        super.loadAd();
        bannerView.setRefresh(refresh);
        bannerView.loadAD();
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
    }

    @Override
    public void show(ViewGroup adContainer) {
        super.show(adContainer);
        if (!attached) {
            refreshBannerView();
        }
    }

    public final void refreshBannerView() {
        if (container != null) {
            // The container is cleared first, so repeated calls leave one banner view in it. With
            // no container, nothing happens.
            container.removeAllViews();
            if (bannerView != null) {
                container.addView(bannerView, createLayoutParams());
            }
        }
    }

    // Full screen width, height at a 6.4:1 ratio.
    public final FrameLayout.LayoutParams createLayoutParams() {
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // A display 1080 pixels wide gives 1080 / 6.4 = 168.75, rounded to a height of 169.
        return new FrameLayout.LayoutParams(size.x, Math.round(size.x / 6.4f));
    }


    @Override
    public void onADReceive() {
        onSjmAdLoaded();

        // The download confirmation listener is attached only after an ad arrives, and only when
        // the base's downloadConfirm flag is set.
        if (downloadConfirm) {
            bannerView.setDownloadConfirmListener(DownloadConfirmHelper.listener);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The SDK error is wrapped in AdError2 with the same code and message.
        onSjmAdError(new AdError2(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADExposure() {
        onSjmAdShow();
    }

    @Override
    public void onADClosed() {
        notifyAdClosed();
    }

    @Override
    public void onADClicked() {
        onSjmAdClicked();
    }

    @Override
    public void onADLeftApplication() {

    }
}
