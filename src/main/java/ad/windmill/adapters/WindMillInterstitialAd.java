/*
 * Interstitial adapter over the WindMill SDK. Each loadAd destroys any previous WMInterstitialAd,
 * builds a new one for slotId with this object as listener, starts loading and clears
 * showRequested. showAd then allows one show per load and otherwise reports not-ready or
 * already-shown. SDK callbacks map to the base class events, and the eCPM of the ad that started
 * playing sets the price.
 */
package ad.windmill.adapters;

import android.app.Activity;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import ads.mediation.sdk.base.InterstitialAdBase;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

import org.json.JSONObject;

public class WindMillInterstitialAd extends InterstitialAdBase implements WMInterstitialAdListener {
    public WMInterstitialAd interstitialAd;
    public AdInfo lastAdInfo;
    public boolean showRequested;

    //构造
    public WindMillInterstitialAd(Activity activity, String placementId, InterstitialAdConfig config) {
        super(activity, placementId, config);
    }

    @Override
    public void handleBidResult(int level, int errorCode, String errorMsg) {

    }

    //读取Extension
    @Override
    public void readExtension(JSONObject ext) {
        // sharing is parsed from a string with default "0.8"; non-numeric text throws inside the
        // try and keeps the old ratio. price uses optInt with default 400.
        super.readExtension(ext);
        try {
            sharing = Float.parseFloat(ext.optString("sharing", "0.8"));
        } catch (Throwable e2) {

        }
        try {
            price = ext.optInt("price", 400);
        } catch (Throwable e2) {

        }
    }

    /**
     * Copies a parsable eCPM into price first, so the stored price tracks it. The result is
     * truncated, e.g. eCPM "250" × 0.8 = 200.
     */
    @Override
    public int getSharedPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                price = Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return (int) (price * sharing);
    }

    @Override
    public int getPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                return Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return price;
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
        if (interstitialAd != null && interstitialAd.isReady()) {
            if (!showRequested) {
                interstitialAd.show(getHostActivity(), null);
                showRequested = true;
            } else {
                 onAdAlreadyShown();
            }

        } else {
            onAdNotReady();
        }

    }

    /**
     * Any previous ad is destroyed first, so at most one WMInterstitialAd is held; the new
     * instance is both stored in interstitialAd and returned.
     */
    public final WMInterstitialAd recreateInterstitialAd() {
        if (null != interstitialAd) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        WMInterstitialAdRequest request = new WMInterstitialAdRequest(this.slotId, "", null);
        interstitialAd = new WMInterstitialAd(getHostActivity(), request);
        interstitialAd.setInterstitialAdListener(WindMillInterstitialAd.this);
        return interstitialAd;
    }

    /**
     * Load success raises the generic loaded event and then the interstitial-ready hook, in that
     * order.
     */
    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        onSjmAdLoaded();
        onInterstitialReady();
    }

    /**
     * lastAdInfo is recorded before the show event, so price lookups made during that event see
     * this ad's eCPM.
     */
    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        this.lastAdInfo = adInfo;
        onSjmAdShow();
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        onInterstitialVideoComplete();
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        onSjmAdClicked();
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        onInterstitialClosed();
    }

    /**
     * Load and play errors are both passed on with the SDK's code and message.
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
