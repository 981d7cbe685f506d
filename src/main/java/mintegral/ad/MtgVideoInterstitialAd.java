/*
 * Adapts MBNewInterstitialHandler to the second interstitial base class, which takes its listener
 * directly. Each load() discards the old handler, builds a new one with the host activity,
 * position and unit id, and starts it. showAd tells two failures apart: no handler gives
 * not-loaded and a handler that is not ready gives not-ready. Load failures use code 1001, show
 * failures 1002 and a show without a handler 1003; closing maps to dismissed.
 */
package mintegral.ad;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import ad.core.AdError2;
import ad.core.AdInterstitialListener;
import ads.mediation.sdk.base.InterstitialAdBase2;

public class MtgVideoInterstitialAd extends InterstitialAdBase2 implements NewInterstitialListener {

    public String unitId;
    public MBNewInterstitialHandler videoHandler;
    public boolean showRequested;

    public MtgVideoInterstitialAd(Activity context, String posId, String unitId, AdInterstitialListener adListener) {
        super(context, posId, adListener);
        this.unitId = unitId;
    }

    @Override
    public void load() {
        loadVideoInterstitial();
        // Cleared after the load request, so each load starts with no show requested.
        showRequested = false;
    }

    @Override
    public void showAd() {
        // No handler means load() was never called, which is reported differently from a handler
        // that is still loading.
        if (videoHandler != null) {
            if (videoHandler.isReady()) {
                showVideoInterstitial();
                showRequested = true;
            } else {
                onAdNotReady();
            }
        } else {
            onAdNotLoaded();
        }
    }

    @Override
    public void setMuted(boolean muted) {
        super.setMuted(muted);
        if (videoHandler != null) {
            // true passes 1 and false passes 2; this reaches only the current handler, since
            // loadVideoInterstitial builds new handlers without setting mute.
            videoHandler.playVideoMute(muted ? 1 : 2);
        }
    }

    public final void loadVideoInterstitial() {
        if (videoHandler != null) {
            videoHandler = null;
        }
        videoHandler = new MBNewInterstitialHandler(getHostActivity(), posId, unitId);
        // The listener is set before load() so that the load results reach this object.
        videoHandler.setInterstitialVideoListener(this);
        videoHandler.load();
    }

    public final void showVideoInterstitial() {
        if (videoHandler != null) {
            videoHandler.show();
        } else {
            // From showAd this branch cannot be reached, because showAd has already checked the
            // handler; it applies only to direct calls.
            onSjmAdError(new AdError2(1003, "暂可用插屏告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds ids) {

    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds ids) {
        onSjmAdLoaded();
    }

    @Override
    public void onResourceLoadFail(MBridgeIds ids, String msg) {
        onSjmAdError(new AdError2(1001, msg));
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        onSjmAdShow();
    }

    @Override
    public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        // Closing maps to the dismissed notification; the reward info is ignored.
        notifyDismissed();
    }

    @Override
    public void onShowFail(MBridgeIds ids, String msg) {
        onSjmAdError(new AdError2(1002, msg));
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        this.onSjmAdClicked();
    }

    @Override
    public void onVideoComplete(MBridgeIds ids) {

    }

    @Override
    public void onEndcardShow(MBridgeIds ids) {

    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {

    }
}
