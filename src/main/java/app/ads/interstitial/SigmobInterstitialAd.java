/*
 * Wraps a Sigmob interstitial for InterstitialAdBase2. loadAd clears the shown flag and starts a
 * load, show plays the ad once per load, and SDK callbacks are forwarded to the base onSjmAd
 * events, with the placement appended to error messages. The close callback replaces the SDK
 * object, so the next loadAd runs on a new instance. It also reads the SDK eCPM for getEcpm and
 * getPrice and sends win and loss notices, with the winner's name passed through mapAdnId.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Non-bidding interstitial adapter. The SDK ad is made in the constructor and made anew when a
 * shown ad closes, for the next load.
 */
public class SigmobInterstitialAd extends InterstitialAdBase2 implements WindNewInterstitialAdListener {
    public boolean shown;
    public WindNewInterstitialAd interstitialAd;


    public SigmobInterstitialAd(Activity activity, String cid, AdInterstitialListener adListener) {
        super(activity, cid, adListener);

        // The first request uses cid as its placement, while the rebuild on close uses
        // placementId.
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(cid, "", null);
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(this);
    }

    @Override
    public void parseConfig(JSONObject config) {
        super.parseConfig(config);
        try {
            // A non-numeric sharing makes parseFloat throw and leaves sharing unchanged.
            sharing = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignore) {
        }
        try {
            price = config.optInt("price", 400);
        } catch (Throwable ignore) {
        }
    }


    @Override
    public void onBidLoss(int ecpm, int winEcpm, String BidWinAdnId) {
        if (interstitialAd != null) {
            Map<String, Object> info = new HashMap<>();
            info.put("AUCTION_PRICE", winEcpm);
            info.put("CURRENCY", "CNY");
            info.put("ADN_ID", mapAdnId(BidWinAdnId));
            // A nonzero own eCPM is sent as a low-price loss, zero as a timeout; e.g. ecpm 320,
            // winEcpm 500 and winner "BD" send price 500, ADN_ID "5" and the low-price code.
            if (ecpm!=0) {
                info.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            }else {
                info.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            }
            interstitialAd.sendLossNotificationWithInfo(info);
        }
    }

    @Override
    public int getPrice() {
        try {
            // An empty, unparseable or non-positive eCPM falls through to return price unscaled,
            // e.g. 400; "600" stores 600 in price and returns 480 with sharing 0.8.
            if (!TextUtils.isEmpty(interstitialAd.getEcpm()) && Double.parseDouble(interstitialAd.getEcpm()) > 0) {
                price = (int) Double.parseDouble(interstitialAd.getEcpm());
                return (int) (price * sharing);

            }
        } catch (Throwable ignore) {
        }

        return price;
    }

    @Override
    public int getEcpm() {
        try {
            if (!TextUtils.isEmpty(interstitialAd.getEcpm()) && Double.parseDouble(interstitialAd.getEcpm()) > 0) {
                // Stores the truncated eCPM in price, which later calls to getPrice fall back on.
                price = (int) Double.parseDouble(interstitialAd.getEcpm());
                return price;

            }
        } catch (Throwable ignore) {
        }
        return price;
    }

    @Override
    public void onBidWin() {
        if (interstitialAd != null) {
            Map<String, Object> info = new HashMap<>();
            // The SDK's eCPM string is sent unchanged as the auction price.
            info.put("AUCTION_PRICE", interstitialAd.getEcpm());
            info.put("CURRENCY", "CNY");
            interstitialAd.sendWinNotificationWithInfo(info);
        }
    }

    @Override
    public void show() {
        // Only a null ad is rejected here, not one that is still loading; a second call after a
        // show reports onShowAgain until loadAd resets shown.
        if (interstitialAd != null) {
            if (!shown) {
                interstitialAd.show(null);
                shown = true;
            }else{
                onShowAgain();
            }
        }else {
            onNotReady();
        }

    }

    @Override
    public void loadAd() {
        // shown is cleared before the load starts, so the next show is allowed.
        shown = false;
        interstitialAd.loadAd();
    }

    /**
     * Unknown names map to "10001" and "TT" and "csjbd" share "2"; adnId must not be null because
     * equals is called on it.
     */
    public final String mapAdnId(String adnId) {
        String bidAdnId = "10001";
        if (adnId.equals("TT") || adnId.equals("csjbd")) {
            bidAdnId = "2";
        } else if (adnId.equals("ks")) {
            bidAdnId = "4";
        } else if (adnId.equals("gdt")) {
            bidAdnId = "3";
        } else if (adnId.equals("sig")) {
            bidAdnId = "1";
        } else if (adnId.equals("BD")) {
            bidAdnId = "5";
        }
        return bidAdnId;
    }


    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {

    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {

    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        // Success reports only loaded, with no separate ready event.
        onSjmAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
        //失败回调
        onSjmAdError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage() + ": " + placementId));
    }

    @Override
    public void onInterstitialAdShow(String s) {
        onSjmAdShow();
    }

    @Override
    public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
        //失败回调
        onSjmAdError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage() + ": " + placementId));
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        onSjmAdClicked();
    }

    @Override
    public void onInterstitialAdClosed(String s) {

        // The close is reported first, then the SDK ad is destroyed and a new one made.
        onSjmAdClosed();
        // The rebuilt ad has not been loaded and shown stays true, so show reports onShowAgain
        // until loadAd runs on the new instance.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = new WindNewInterstitialAd(new WindNewInterstitialAdRequest(placementId, "", null));
            interstitialAd.setWindNewInterstitialAdListener(this);
        }
    }
}
