/*
 * Shows a Baidu interstitial whose SDK object is created fresh on every load and bound to this
 * listener before the request. show goes through showAd, which needs a load first: before any load
 * the ad object is null and only a not-ready event is sent. A loaded ad is shown once, and later
 * calls report a repeat until the next load clears the flag. SDK callbacks become loaded, show,
 * click, close and code 10000 failure notifications.
 */
package ad.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;

import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import org.json.JSONObject;

public class BaiduInterstitialAd extends InterstitialAdBase2 implements InterstitialAdListener, AdCallback {

    public InterstitialAd interstitialAd;
    /**
     * Reset in requestAd, so each new load allows exactly one show.
     */
    public boolean shown;

    public BaiduInterstitialAd(Activity activity, String adId, AdInterstitialListener adListener) {
        super(activity, adId, adListener);
    }

    @Override
    public void show() {
        showAd(getAdActivity());
    }

    @Override
    public void load() {
        // Each load replaces the earlier SDK object, so callbacks for the new request come from a
        // new instance.
        interstitialAd = new InterstitialAd(getAdActivity(), posId);
        interstitialAd.setListener(this);
        requestAd();
    }

    /**
     * Extend params are accepted but not applied to this ad type.
     */
    @Override
    public void setExtendParams(JSONObject data){

    }

    public void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            if (!shown) {
                shown = true;
                interstitialAd.showAd();
            } else {
                onShowRepeated();
            }
        } else {
            onShowNotReady();
        }
    }

    public final void requestAd() {
        shown = false;
        interstitialAd.loadAd();
    }

    @Override
    public void onAdReady() {
        super.onSjmAdLoaded();
    }

    @Override
    public void onAdPresent() {
        super.onSjmAdShow();
    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        super.onSjmAdClicked();
    }

    @Override
    public void onAdDismissed() {
        super.notifyClosed();
    }

    @Override
    public void onAdFailed(String reason) {
        super.onSjmAdError(new AdError2(10000, reason));
    }
}
