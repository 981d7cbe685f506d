/*
 * Wraps a Baidu express interstitial that is created and given this listener in the constructor.
 * It also reports bidding outcomes back to that SDK. load clears the shown flag and requests an
 * ad. The loaded notification comes from the cache-success callback, not from onADLoaded. show
 * plays the ad at most once per load and otherwise reports a repeated or not-ready show. The price
 * methods read the SDK's eCPM level and keep the last positive value in ecpmPrice, which serves as
 * the fallback when the level is empty.
 */
package ad.baidu;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import java.util.LinkedHashMap;

public class BaiduExpressInterstitialAd extends InterstitialAdBase2 implements ExpressInterstitialListener {
    public ExpressInterstitialAd expressAd;
    /**
     * Guards against a second show of the same loaded ad; loadAd resets it.
     */
    public boolean shown;

    public BaiduExpressInterstitialAd(Activity activity, String adId, AdInterstitialListener adListener) {
        super(activity, adId, adListener);
        expressAd = new ExpressInterstitialAd(getAdActivity(), adId);
        expressAd.setLoadListener(this);

    }


    @Override
    public void reportBiddingFail(int winPrice, int secondPrice, String winnerAdn) {
        // A winPrice of 0 gives type 100 and reason "100"; any other value gives type 202 and
        // reason "203". Both branches below store that same reason.
        int winType = winPrice == 0 ? 100 : 202;
        if (expressAd != null) {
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
            expressAd.biddingFail(reason, biddingParams);
        }
    }


    @Override
    public int getPrice() {
        // An empty level falls back to the stored ecpmPrice times ecpmRate. A non-numeric level
        // makes parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(expressAd.getECPMLevel())) {
            return (int) (ecpmPrice * ecpmRate);
        }
        double price = Double.parseDouble(expressAd.getECPMLevel());
        // Example: a level of "350.7" and a rate of 0.8 store 350 in ecpmPrice and return (int)
        // 280.56 = 280. A level of 0 or below returns the scaled stored price instead.
        if (price > 0) {
            ecpmPrice = (int) price;
            return (int) (price * ecpmRate);
        } else {
            return (int) (ecpmPrice * ecpmRate);
        }
    }

    @Override
    public int getEcpm() {
        if (TextUtils.isEmpty(expressAd.getECPMLevel())) {
            return ecpmPrice;
        } else {
            return (int) Double.parseDouble(expressAd.getECPMLevel());
        }
    }

    @Override
    public void reportBiddingSuccess() {

        if (expressAd != null) {
            LinkedHashMap<String, Object> biddingParams = new LinkedHashMap<>();
            // The eCPM is sent as a string, both in the map and as the first argument of
            // biddingSuccess.
            biddingParams.put("ecpm", "" + getEcpm());
            biddingParams.put("adn", 2);
            biddingParams.put("ad_t", 1);
            biddingParams.put("ad_time", System.currentTimeMillis() * 1000);
            biddingParams.put("bid_t", 3);
            expressAd.biddingSuccess("" + getEcpm(), biddingParams);
        }
    }

    /**
     * Maps a winning platform name to a numeric code, and any unlisted name gives 10. A null apn
     * throws NullPointerException.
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
        showAd(getAdActivity());
    }

    @Override
    public void load() {
        loadAd();
    }

    public void showAd(Activity activity) {
        // The ad must exist and report isReady. A second call after a successful show reports a
        // repeated show until loadAd runs again.
        if (expressAd != null && expressAd.isReady()) {
            if (!shown) {
                shown = true;
                expressAd.show(activity);
            } else {
                onShowRepeated();
            }
        } else {
            onShowNotReady();
        }
    }

    public final void loadAd() {
        shown = false;
        expressAd.load();
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    /**
     * Left empty; the loaded notification is sent only after the ad is cached, in
     * onAdCacheSuccess.
     */
    @Override
    public void onADLoaded() {

    }

    @Override
    public void onADExposed() {
        onSjmAdShow();

    }

    @Override
    public void onADExposureFailed() {

    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onNoAd(int errorCode, String message) {
        // Both no-fill and failure callbacks pass the SDK's own code and message through.
        onSjmAdError(new AdError2(errorCode, message));
    }

    @Override
    public void onAdCacheSuccess() {
        onSjmAdLoaded();
    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        onSjmAdError(new AdError2(errorCode, message));
    }

    @Override
    public void onAdClose() {
        notifyClosed();
    }

    @Override
    public void onAdClick() {
        onSjmAdClicked();
    }


}
