/*
 * Adapts a Sigmob interstitial to InterstitialAdBase for bidding. The SDK ad is built in the
 * constructor by createAd, loaded by loadAd and shown at most once per load, with the shown flag
 * reset on each load. Load, show, click, close and error callbacks from the SDK are forwarded to
 * the base onSjmAd events. For auctions, getEcpm and getPrice read the SDK's eCPM string, and
 * onBidWin and onBidLoss report the outcome back to the SDK, the loss notice mapping the winning
 * network's name through mapAdnId.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import ads.mediation.sdk.base.InterstitialAdBase;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SigmobBiddingInterstitialAd extends InterstitialAdBase implements WindNewInterstitialAdListener {
    public WindNewInterstitialAd interstitialAd;
    public boolean shown;


    public SigmobBiddingInterstitialAd(Activity activity, String cid, InterstitialAdConfig adConfig) {
        super(activity, cid, adConfig);
        createAd();
    }

    @Override
    public void parseConfig(JSONObject config) {
        super.parseConfig(config);
        try {
            // A non-numeric sharing makes parseFloat throw and leaves sharing as it was.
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
            // A zero own eCPM is reported as a timeout loss, any other value as a low-price loss;
            // e.g. ecpm 0, winEcpm 600 and winner "ks" send price 600, ADN_ID "4" and the timeout
            // code.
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
            // Only a positive, parseable eCPM is used; it is truncated and stored in price, so
            // "350.7" with sharing 0.8 gives price 350 and returns 280. Without one, price is
            // returned unscaled.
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
                // Also stores the truncated eCPM in price, which getPrice later falls back on.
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
            // The win notice passes the SDK's own eCPM string as the auction price.
            info.put("AUCTION_PRICE", interstitialAd.getEcpm());
            info.put("CURRENCY", "CNY");
            interstitialAd.sendWinNotificationWithInfo(info);
        }
    }


    @Override
    public void show() {
        // A missing or not-ready ad reports onNotReady; otherwise each load allows one show, and
        // later calls report onShowAgain until loadAd clears shown.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            onNotReady();
            return;
        }
        if (!shown) {
            interstitialAd.show(null);
            shown = true;
        } else {
            onShowAgain();
        }

    }

    @Override
    public void loadAd() {
        interstitialAd.loadAd();
        shown = false;
    }

    /**
     * Maps the mediation's network name to the code sent in a loss notice; unknown names give
     * "10001", and adnId must not be null because equals is called on it.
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

    public final WindNewInterstitialAd createAd() {
        // Any previous SDK ad is destroyed before the replacement is built, so only one instance
        // holds this listener.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(placementId,"",null);
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(this);
        return interstitialAd;
    }


    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {

    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {

    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        // A successful load is reported as both loaded and ready.
        onSjmAdLoaded();
        onSjmAdReady();
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
        // Errors carry the SDK code and message only, without the placement.
        onSjmAdError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage()));
    }

    @Override
    public void onInterstitialAdShow(String s) {
        onSjmAdShow();
    }

    @Override
    public void onInterstitialAdShowError(WindAdError windAdError, String s) {
        onSjmAdError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage()));
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        onSjmAdClicked();
    }

    @Override
    public void onInterstitialAdClosed(String s) {
        onSjmAdClosed();
    }
}
