/*
 * Wraps a Baidu full-screen video ad that is built in the constructor with this object as its
 * listener. It maps the SDK callbacks to base class notifications: load success, video cached,
 * playback complete, show, click and close. A failure becomes code 10000. Bidding reports and
 * price calculation follow the same scheme as the express interstitial, with price and priceRate
 * as the stored values. show calls the SDK whenever the ad object exists, with no readiness check
 * or once-only flag.
 */
package ad.baidu;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import ads.mediation.sdk.base.InterstitialAdBase;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

import java.util.LinkedHashMap;

public class BaiduFullScreenVideoAd extends InterstitialAdBase implements FullScreenVideoAd.FullScreenVideoAdListener {
    public FullScreenVideoAd fullScreenAd;

    public BaiduFullScreenVideoAd(Activity activity, String adId, InterstitialAdConfig adListener) {
        super(activity, adId, adListener);
        fullScreenAd = new FullScreenVideoAd(getAdActivity(), adId, this);
    }


    @Override
    public void reportBiddingFail(int winPrice, int secondPrice, String winnerAdn) {
        // A winPrice of 0 yields reason "100"; any other value yields "203". Both branches store
        // that reason.
        int winType = winPrice == 0 ? 100 : 202;
        if (fullScreenAd != null) {
            String reason = winType == 100 ? "100" : "203";
            LinkedHashMap<String, Object> biddingParams = new LinkedHashMap<>();
            biddingParams.put("ecpm", secondPrice);
            biddingParams.put("adn", toAdnCode(winnerAdn));
            // The current time in milliseconds is multiplied by 1000 before it is sent.
            biddingParams.put("ad_time", System.currentTimeMillis() * 1000);
            biddingParams.put("bid_t", 3);
            if (winType == 100) {
                biddingParams.put("reason", reason);
            } else {
                biddingParams.put("reason", reason);
            }
            fullScreenAd.biddingFail(reason, biddingParams);
        }
    }


    @Override
    public int getPrice() {
        if (TextUtils.isEmpty(fullScreenAd.getECPMLevel())) {
            // With no level from the SDK, the stored price field times priceRate is returned.
            return (int) (price* priceRate);
        }
        // This local price shadows the field, so the field is written through this.price. Example:
        // a level of "120" with a rate of 0.5 stores 120 and returns 60.
        double price = Double.parseDouble(fullScreenAd.getECPMLevel());
        if (price > 0) {
            this.price = (int) price;
            return (int) (price* priceRate);
        } else {
            return (int) (this.price* priceRate);
        }
    }

    @Override
    public int getEcpm() {
        // Returns the unscaled level truncated to int, or the stored price when the level is
        // empty. Unlike getPrice, it never updates the field.
        if (TextUtils.isEmpty(fullScreenAd.getECPMLevel())) {
            return price;
        } else {
            return (int) Double.parseDouble(fullScreenAd.getECPMLevel());
        }
    }

    @Override
    public void reportBiddingSuccess() {

        if (fullScreenAd != null) {
            LinkedHashMap<String, Object> biddingParams = new LinkedHashMap<>();
            biddingParams.put("ecpm", "" + getEcpm());
            biddingParams.put("adn", 2);
            biddingParams.put("ad_t", 1);
            biddingParams.put("ad_time", System.currentTimeMillis() * 1000);
            biddingParams.put("bid_t", 3);
            fullScreenAd.biddingSuccess("" + getEcpm(), biddingParams);
        }
    }


    /**
     * Unlisted platform names map to 10, and a null name throws NullPointerException.
     */
    public final int toAdnCode(String apn) {
        if (apn.equals("TT") || apn.equals("csjbd")) {
            return 1;
        } else if (apn.equals("ks")) {
            return 3;
        } else if (apn.equals("gdt")) {
            return 2;
        } else if (apn.equals("sig")) {
            return 4;
        }else if (apn.equals("BD")) {
            return 9;
        }
        return 10;
    }

    @Override
    public void show() {
        // fullScreenAd is assigned in the constructor, so the not-ready branch runs only if this
        // public field is later set to null.
        if (fullScreenAd != null) {
            fullScreenAd.show();
        } else {
            onShowNotReady();
        }
    }

    @Override
    public void load() {
        loadAd();
    }

    public final void loadAd() {
        fullScreenAd.load();
    }

    @Override
    public void onAdLoaded() {
        super.onSjmAdLoaded();
    }

    @Override
    public void onVideoDownloadSuccess() {
        super.notifyVideoCached();
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void playCompletion() {
        notifyVideoComplete();
    }

    @Override
    public void onAdShow() {
        onSjmAdShow();

    }

    @Override
    public void onAdClick() {
        onSjmAdClicked();
    }

    /**
     * A skip sends no notification; closing the ad afterwards still reaches onAdClose.
     */
    @Override
    public void onAdSkip(float v) {

    }

    @Override
    public void onAdClose(float v) {
        notifyClosed();
    }

    @Override
    public void onAdFailed(String reason) {
        onSjmAdError(new AdError2(10000, reason));
    }
}
