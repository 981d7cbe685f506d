/*
 * Interstitial adapter over the WindMill SDK for the listener-based InterstitialAdBase2. loadAd
 * replaces any previous WMInterstitialAd with a fresh one for slotId, starts loading and clears
 * showRequested. showAd therefore permits one show per load and otherwise reports not-ready or
 * already-shown. Unlike the config-based interstitial above, its fallback bid price is 200, load
 * success raises only the loaded event, and play end is ignored.
 */
package ad.windmill.adapters;

import android.app.Activity;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import org.json.JSONObject;

public class WindMillInterstitialLegacyAd extends InterstitialAdBase2 implements WMInterstitialAdListener {
    public WMInterstitialAd interstitialAd;
    public AdInfo lastAdInfo;
    public boolean showRequested;

    //构造
    public WindMillInterstitialLegacyAd(Activity activity, String placementId, AdInterstitialListener adInterstitialListener) {
        super(activity, placementId, adInterstitialListener);
    }

    @Override
    public void handleBidResult(int level, int errorCode, String errorMsg) {

    }

    //读取Extension
    @Override
    public void readExtension(JSONObject ext) {
        // shareRatio comes from the "sharing" string (default "0.8"), and a non-numeric value is
        // caught, keeping the old ratio. bidPrice uses optInt with default 200.
        super.readExtension(ext);
        try {
            shareRatio = Float.parseFloat(ext.optString("sharing", "0.8"));
        } catch (Throwable e2) {

        }
        try {
            bidPrice = ext.optInt("price", 200);
        } catch (Throwable e2) {

        }
    }

    /**
     * A parsable eCPM replaces bidPrice before the product is taken. With no eCPM the defaults
     * give 200 × 0.8 = 160, and eCPM "300" gives 240.
     */
    @Override
    public int getSharedPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                bidPrice = Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return (int) (bidPrice * shareRatio);
    }

    /**
     * Returns the eCPM without storing it, or bidPrice when the eCPM is empty, missing or not an
     * integer.
     */
    @Override
    public int getPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                return Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return bidPrice;
    }

    @Override
    public void destroyAd() {
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        recreateInterstitialAd();
        interstitialAd.loadAd();
        showRequested = false;
    }

    @Override
    public void showAd() {
        if(interstitialAd!=null&&interstitialAd.isReady()){
            if(!showRequested){
                interstitialAd.show(getHostActivity(),null);
                showRequested = true;
            }else{
                onAdAlreadyShown();
            }
        }else{
            onAdNotReady();
        }
    }

    /**
     * Destroys any previous ad first, so only one instance is held with this object as its
     * listener.
     */
    public final WMInterstitialAd recreateInterstitialAd() {
        if (null != interstitialAd) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        WMInterstitialAdRequest request = new WMInterstitialAdRequest(this.slotId, "", null);
        interstitialAd = new WMInterstitialAd(getHostActivity(), request);
        interstitialAd.setInterstitialAdListener(WindMillInterstitialLegacyAd.this);
        return interstitialAd;
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        onSjmAdLoaded();
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        // Set before the show event so price queries made then use this ad's eCPM.
        this.lastAdInfo = adInfo;
        onSjmAdShow();
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
 
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        onSjmAdClicked();
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        notifyAdClosed();
    }

    /**
     * Load and play failures both become AdError2 with the SDK's code and message.
     */
    @Override
    public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
        onSjmAdError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    @Override
    public void onInterstitialAdPlayError(WindMillError windMillError, String s) {
        onSjmAdError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage()));
    }
}
