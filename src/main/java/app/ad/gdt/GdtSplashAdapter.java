package app.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.SplashAdapterBase;

import org.json.JSONObject;

/**
 * GDT splash adapter. loadAd fetches only and show puts the fetched ad in the container;
 * loadAndShow does both. It joins bidding through its eCPM.
 */
public class GdtSplashAdapter extends SplashAdapterBase implements SplashADListener {

    public SplashAD splashAD;

    public GdtSplashAdapter(Activity activity, SplashAdConfig adConfig, String posId, int fetchDelay) {
        super(activity, adConfig, posId, fetchDelay);
        splashAD = new SplashAD(activity, posId, this, fetchDelay);
    }

    @Override
    public void reportBidding(int winnerPrice, int mOldPrice, String traceId) {
        if (winnerPrice == 0) {
            BiddingReporter.setStatus(2);
            BiddingReporter.reportPrice(splashAD, 0);
        } else {
            BiddingReporter.setStatus(1);
            BiddingReporter.reportPrice(splashAD, mOldPrice);
        }
    }

    @Override
    public void applyConfig(JSONObject config) {
        super.applyConfig(config);
        try {
            shareRatio = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignored) {
        }
        price = config.optInt("price", 200);
    }

    @Override
    public int getBidPrice() {
        if (splashAD.getECPM() > 0) {
            price = splashAD.getECPM();
            return (int) (splashAD.getECPM() * shareRatio);
        }
        return price;
    }

    @Override
    public int getEcpm() {
        return splashAD.getECPM();
    }

    @Override
    public void reportWin() {
        BiddingReporter.setStatus(0);
        BiddingReporter.reportPrice(splashAD, splashAD.getECPM());
    }

    @Override
    public void loadAd() {
        super.loadAd();
        splashAD.fetchAdOnly();
    }

    @Override
    public void loadAndShow(ViewGroup adContainer) {
        super.loadAndShow(adContainer);
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void show(ViewGroup adContainer) {
        super.show(adContainer);
        splashAD.showAd(adContainer);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        onSjmAdLoaded();
    }

    @Override
    public void onNoAD(AdError adError) {
        onSjmAdError(new AdError2(adError.getErrorCode(), adError.getErrorMsg()));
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
    public void onADDismissed() {
        onSjmAdClosed();
    }
}
