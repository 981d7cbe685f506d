/*
 * Interstitial adapter over UnifiedInterstitialAD that uses its full-screen load and show calls.
 * Each loadAd replaces any earlier ad, applies the shared GdtVideoOptions settings and starts
 * loadFullScreenAD. The ad counts as loaded as soon as it is received. Video caching, completion
 * and playback errors are forwarded to the base. show presents each ad at most once per load.
 * Bidding uses shareRatio and price with defaults 0.8 and 400, reporting through BiddingReporter.
 */
package app.ad.gdt;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.adapter.gdt.download.DownloadConfirmHelper;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;
import ads.mediation.sdk.base.InterstitialAdBase;

import org.json.JSONObject;

public class GdtInterstitialAd extends InterstitialAdBase implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    public UnifiedInterstitialAD interstitialAd;
    /**
     * Set once the current ad has been shown, and cleared by loadAd after a new load starts.
     */
    public boolean shown;

    public GdtInterstitialAd(Activity activity, String posId, InterstitialAdConfig cfg) {
        super(activity, posId, cfg);
    }

    @Override
    public void reportBidding(int winnerPrice, int oldPrice, String traceId) {
        if (interstitialAd != null) {
            // A winner price of 0 is sent as status 2 with price 0. Otherwise status 1 is sent
            // with oldPrice.
            if (winnerPrice == 0) {
                BiddingReporter.setStatus(2);
                BiddingReporter.reportPrice(interstitialAd, 0);
            } else {
                BiddingReporter.setStatus(1);
                BiddingReporter.reportPrice(interstitialAd, oldPrice);
            }
        }
    }

    @Override
    public void applyConfig(JSONObject config) {
        super.applyConfig(config);
        try {
            // Parsed in separate trys, so a malformed "sharing" value still lets price be read.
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
        // eCPM 500 with ratio 0.8 stores 500 as price and bids 400. With no positive eCPM, the
        // configured price is bid.
        if (interstitialAd.getECPM() > 0) {
            price = interstitialAd.getECPM();
            return (int) (interstitialAd.getECPM() * shareRatio);
        } else {
            return price;
        }
    }

    @Override
    public int getEcpm() {
        return interstitialAd.getECPM();
    }

    @Override
    public void reportWin() {
        if (interstitialAd != null) {
            BiddingReporter.setStatus(0);
            BiddingReporter.reportPrice(interstitialAd, interstitialAd.getECPM());
        }
    }

    @Override
    public void show() {
        // A null ad means no load has run. A repeat call reports already-shown rather than showing
        // again.
        if (interstitialAd != null) {
            if (!shown) {
                interstitialAd.showFullScreenAD(getActivity());
                shown = true;
            } else {
                notifyAlreadyShown();
            }
        } else {
            notifyNotReady();
        }
    }

    @Override
    public void loadAd() {
        // The new ad must exist before its video settings are applied and the load starts. shown
        // is cleared after the request is made.
        recreateAd();
        configureVideo();
        interstitialAd.loadFullScreenAD();
        shown = false;
    }

    public final UnifiedInterstitialAD recreateAd() {
        // Any earlier ad is closed and destroyed before a new one replaces it, so each load works
        // on a fresh instance.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new UnifiedInterstitialAD(getActivity(), posId, this);
        return interstitialAd;
    }

    public final void configureVideo() {
        // The video option and the duration limits come from the shared GdtVideoOptions values.
        interstitialAd.setVideoOption(GdtVideoOptions.createVideoOption(false));
        interstitialAd.setMinVideoDuration(GdtVideoOptions.minVideoDuration);
        interstitialAd.setMaxVideoDuration(GdtVideoOptions.maxVideoDuration);
    }

    @Override
    public void onADReceive() {
        // Loading is reported on receipt, before the download and media listeners are attached.
        onSjmAdLoaded();

        if (downloadConfirm) {
            interstitialAd.setDownloadConfirmListener(DownloadConfirmHelper.listener);
        }

        // Only pattern type 2 gets this object as media listener, so video playback callbacks such
        // as onVideoComplete and onVideoError arrive only for that type.
        if (interstitialAd.getAdPatternType() == 2) {
            interstitialAd.setMediaListener(this);
        }
    }

    @Override
    public void onVideoCached() {
        notifyVideoCached();
    }

    @Override
    public void onNoAD(AdError adError) {
        onSjmAdError(new AdError2(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {
        onSjmAdShow();
    }

    @Override
    public void onADClicked() {
        onSjmAdClicked();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        notifyAdClosed();
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        notifyVideoComplete();
    }

    @Override
    public void onVideoError(AdError adError) {
        // A playback error goes through the same error path as a failed load.
        onSjmAdError(new AdError2(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onVideoReady(long videoDuration) {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {
        // Render failure is reported with code 6000. onRenderSuccess does nothing, because loading
        // was already reported in onADReceive.
        onSjmAdError(new AdError2(6000, "视频渲染失败"));
    }

    @Override
    public void onVideoInit() {

    }
}
