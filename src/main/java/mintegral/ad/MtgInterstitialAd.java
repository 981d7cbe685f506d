/*
 * Adapts MBNewInterstitialHandler to the interstitial base class. Each load() builds a new handler
 * bound to the host activity, position and unit id, and starts loading it. showAd shows the ad
 * only when a handler exists and reports ready; in every other case it reports not loaded. SDK
 * callbacks are mapped to base notifications: finished resource loading counts as loaded and
 * cached, load failures use code 1001 and show failures use code 1002.
 */
package mintegral.ad;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import ad.core.AdError2;
import ad.core.InterstitialAdConfig;
import ads.mediation.sdk.base.InterstitialAdBase;

public class MtgInterstitialAd extends InterstitialAdBase implements NewInterstitialListener {

    public String unitId;
    public MBNewInterstitialHandler interstitialHandler;
    public boolean shown;

    public MtgInterstitialAd(Activity context, String posId, String unitId, InterstitialAdConfig adConfig) {
        super(context, posId, adConfig);
        this.unitId = unitId;
    }

    @Override
    public void load() {
        loadInterstitial();
        // The shown flag is cleared for each new load, after the load request has been issued.
        shown = false;
    }

    @Override
    public void showAd() {
        // A handler that was never created and one that is not ready both lead to the same
        // not-loaded notification.
        if (interstitialHandler != null) {
            if (interstitialHandler.isReady()) {
                interstitialHandler.show();
                shown = true;
            } else {
                onAdNotLoaded();
            }
        } else {
            onAdNotLoaded();
        }
    }

    public final void loadInterstitial() {
        // The listener is set before load() so that the load results reach this object.
        interstitialHandler = new MBNewInterstitialHandler(getHostActivity(), posId, unitId);
        interstitialHandler.setInterstitialVideoListener(this);
        interstitialHandler.load();
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds ids) {

    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds ids) {
        // Loaded is reported only once resources have finished, not at the campaign stage, whose
        // callback does nothing.
        onSjmAdLoaded();
        notifyCached();
    }

    @Override
    public void onResourceLoadFail(MBridgeIds ids, String msg) {
        this.onSjmAdError(new AdError2(1001, msg));
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        onSjmAdShow();
    }

    @Override
    public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        // The reward info is ignored; closing gives only the close notification.
        notifyAdClose();
    }

    @Override
    public void onShowFail(MBridgeIds ids, String msg) {
        this.onSjmAdError(new AdError2(1002, msg));
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        onSjmAdClicked();
    }

    @Override
    public void onVideoComplete(MBridgeIds ids) {
        notifyVideoComplete();
    }

    @Override
    public void onEndcardShow(MBridgeIds ids) {

    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {

    }
}
