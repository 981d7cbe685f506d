/*
 * Full-screen interstitial adapter over the SDK's UnifiedInterstitialAD. Each loadAd destroys any
 * earlier ad, builds a new one, applies video options and starts a load. The ad is reported loaded
 * only once rendering succeeds, not when it is received. show plays each loaded ad once and
 * otherwise reports already-shown or not-ready. Bidding mirrors the banner adapter, using the
 * sharing and basePrice fields and a default price of 200.
 */
package app.ad.gdt;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.adapter.gdt.download.DownloadConfirmHelper;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;
import ads.mediation.sdk.base.InterstitialAdBase2;

import org.json.JSONObject;

public class GdtFullScreenAd extends InterstitialAdBase2 implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    public UnifiedInterstitialAD interstitialAd;
    /**
     * Set once show has played the current ad, and cleared by loadAd after a new load starts.
     */
    public boolean shown;

    public GdtFullScreenAd(Activity activity, String posId, AdInterstitialListener listener) {
        super(activity, posId, listener);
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
            // Each value is parsed in its own try, so a bad "sharing" string still lets basePrice
            // be read. The defaults are 0.8 and 200.
            sharing = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignored) {
        }
        try {
            basePrice = config.optInt("price", 200);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getBidPrice() {
        // eCPM 300 with sharing 0.8 stores 300 as basePrice and bids 240. Without a positive eCPM,
        // the configured basePrice is returned.
        if (interstitialAd.getECPM() > 0) {
            basePrice = interstitialAd.getECPM();
            return (int) (interstitialAd.getECPM() * sharing);
        } else {
            return basePrice;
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
        // A null ad means loadAd has not run. A second show on the same ad is refused until the
        // next loadAd.
        if (interstitialAd != null) {
            if (!shown) {
                interstitialAd.show();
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
        // The ad must exist before configureVideo and loadAD use it, and shown is cleared only
        // after the load has been requested.
        recreateAd();
        configureVideo();
        interstitialAd.loadAD();
        shown = false;
    }

    public final UnifiedInterstitialAD recreateAd() {
        // Any earlier ad is closed and destroyed before a new one is created, so each load uses a
        // fresh instance with this object as listener.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new UnifiedInterstitialAD(getActivity(), posId, this);
        return interstitialAd;
    }

    public final void configureVideo() {
        // Autoplay muting follows the base's muted flag, the detail page plays with sound, and
        // video duration is bounded between 10 and 30.
        VideoOption vo = new VideoOption.Builder()
                .setAutoPlayMuted(muted)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build();
        interstitialAd.setVideoOption(vo);
        interstitialAd.setMinVideoDuration(10);
        interstitialAd.setMaxVideoDuration(30);
    }

    @Override
    public void onADReceive() {
        // Only pattern type 2 gets this object as media listener. Other types produce no video
        // playback callbacks here.
        if (interstitialAd.getAdPatternType() == 2) {
            interstitialAd.setMediaListener(this);
        }

        if (downloadConfirm) {
            interstitialAd.setDownloadConfirmListener(DownloadConfirmHelper.listener);
        }
    }

    @Override
    public void onVideoCached() {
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
        // Exposure, not onADOpened, is what the base is told as a show.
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
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoReady(long videoDuration) {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onRenderSuccess() {
        // Loading is signalled here, after rendering, and not in onADReceive.
        onSjmAdLoaded();
    }

    @Override
    public void onRenderFail() {
        // A render failure is reported with code 6000.
        onSjmAdError(new AdError2(6000, "视频渲染失败"));
    }

    @Override
    public void onVideoInit() {

    }
}
