/*
 * Adapts the Sigmob WindAds splash ad to the splash adapter base. loadAd and loadAndShow each
 * build a new WindSplashAD for the placement id and the base's fetch delay, and the SDK's
 * callbacks are forwarded to the base's loaded, show, click, close, skip and error events. Bidding
 * results go back to the SDK through notifyWin and notifyLoss, which send the auction price in CNY
 * and, for a loss, the winning network id and a loss reason. Prices come from the sharing rate and
 * price that applyConfig reads.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SigmobSplashAdapter extends SplashAdapterBase implements WindSplashADListener {

    public boolean loaded = false;
    public WindSplashAD splashAd;

    public SigmobSplashAdapter(final Activity activity, final SplashAdConfig listener, final String placementId, final int fbStrategy)
    {
        super(activity, listener, placementId, fbStrategy);
    }

    @Override
    public void show(final ViewGroup splashContainer) {
        super.show(splashContainer);
        // Only loadAd or loadAndShow assign splashAd; the base's showIn calls show only after loadAd.
        splashAd.show(splashContainer);
    }

    @Override
    public int getAdjustedPrice() {
        // Truncates ecpmPrice times sharingRate: with the defaults, 200 × 0.8 gives 160.
        return (int)(super.ecpmPrice * super.sharingRate);
    }

    @Override
    public void notifyWin() {
        // Before any load there is no ad to notify, so the call returns without sending anything.
        if (null == splashAd)
        {
            return;
        }
        final Map options = new HashMap();

        // The win notice carries the ad's own eCPM as the auction price.
        options.put("AUCTION_PRICE", splashAd.getEcpm());
        options.put("CURRENCY", "CNY");
        splashAd.sendWinNotificationWithInfo(options);
    }

    @Override
    public void notifyLoss(int code, int price, String winAdnId) {
        if (null == splashAd)
        {
            return;
        }
        final Map options = new HashMap();

        options.put("AUCTION_PRICE", price);
        options.put("CURRENCY", "CNY");
        options.put("ADN_ID", getAdnId(winAdnId));
        // Code 0 is sent as a low-price loss, any other code as a timeout loss.
        if (code == 0)
        {
            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
        }
        else
        {
            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
        }

        splashAd.sendLossNotificationWithInfo(options);
    }

    @Override
    public void applyConfig(JSONObject jsonObj)
    {
        super.applyConfig(jsonObj);
        try
        {
            // A missing "sharing" gives 0.8 and an unparsable one keeps the earlier rate; a
            // missing or non-numeric "price" gives 200.
            sharingRate = Float.parseFloat(jsonObj.optString("sharing", "0.8"));
        }catch (Throwable e){}

        try
        {
            ecpmPrice = jsonObj.optInt("price", 200);
        }catch (Throwable e){}
    }
    @Override
    public int getPrice() {
        // Returns the configured price, not the adjusted one from getAdjustedPrice.
        return super.ecpmPrice;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        loaded = false;

        // Both load paths build the request alike: placement id, an empty string, null, auto hide
        // disabled and the base's fetchDelay.
        final WindSplashAdRequest request = new WindSplashAdRequest(placementId, "", null);
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(super.fetchDelay);
        // Each load replaces splashAd, so notifyWin and notifyLoss refer to the latest request.
        splashAd = new WindSplashAD(request, this);
        splashAd.loadAd();

    }

    @Override
    public void loadAndShow(ViewGroup splashContainer) {
        super.loadAndShow(splashContainer);
        final WindSplashAdRequest request = new WindSplashAdRequest(placementId, "", null);
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(super.fetchDelay);
        splashAd = new WindSplashAD(request, this);
        splashAd.loadAndShow(splashContainer);
    }

    /**
     * Maps a network name to the network id sent as ADN_ID. "TT" and "csjbd" both give "2", and
     * any unknown id gives "10001". A null id throws.
     */
    public final String getAdnId(String adnName) {
        String adnId;
        if ((adnName.equals("TT")) || (adnName.equals("csjbd"))) {
            adnId = "2";
        } else if (adnName.equals("ks")) {
            adnId = "4";
        } else if (adnName.equals("gdt")) {
            adnId = "3";
        } else if (adnName.equals("sig")) {
            adnId = "1";
        } else if (adnName.equals("BD")) {
            adnId = "5";
        } else {
            adnId = "10001";
        }

        return adnId;
    }

    @Override
    public void onSplashAdLoadSuccess(String s) {
        super.onSplashLoaded();
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
        // The placement id is appended to the message, e.g. message "timeout" with placement "123"
        // gives "timeout: 123".
        super.onSplashError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage() + ": " + placementId));
    }

    @Override
    public void onSplashAdShow(String s) {
        super.onSplashShow();
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String placementId) {
        // Show errors go to the same onSplashError as load errors, built the same way.
        super.onSplashError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage() + ": " + placementId));
    }

    @Override
    public void onSplashAdClick(String s) {
        super.onSplashClick();
    }

    @Override
    public void onSplashAdClose(String s) {
        super.onSplashClose();
    }

    @Override
    public void onSplashAdSkip(String s) {
        super.onSplashSkip();
    }

}
