/*
 * Wraps a full-screen video ad from the ad SDK as an interstitial that reports loaded as soon as
 * the ad data arrives, with video caching reported separately. loadFullScreenAd builds the slot
 * and requests the ad with this object as listener. onFullScreenVideoAdLoad stores the ad,
 * registers this object for playback events and reports loaded. The no-argument cache callback
 * then reports the video as cached. showAd plays the stored ad once adReady is set. Playback
 * events map to shown, clicked, closed and finished on the base class, and pricing multiplies an
 * optional price by a sharing ratio.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.InterstitialAdBase;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告
 */
public class FullScreenVideoAdapter extends InterstitialAdBase implements
        TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdCallback {

    public static final String LOG_TAG = "d";

    public AdSdkManager adManager;

    /**
     * adReady becomes true only in the same callback that stores fullScreenAd, so showAd relies on
     * this flag alone.
     */
    public boolean adReady = false;
    public boolean videoCached = false;
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Set to true in the constructor, so loads pass explicit express and image sizes.
     */
    public boolean useExpressSize = false;
    /**
     * 期望视频的播放方向，1 为竖屏
     */
    public int orientation = TTAdConstant.VERTICAL;

    public FullScreenVideoAdapter(Activity activity, String codeId, InterstitialAdConfig config) {
        super(activity, codeId, config);
        this.adManager = AdSdkManager.getInstance(activity);
        this.useExpressSize = true;
    }

    @Override
    public void onFailed(int code, int winEcpm, String winAdn) {

    }

    @Override
    public void parsePriceParams(JSONObject extendParams) {
        super.parsePriceParams(extendParams);
        //如果有分享则使用分享比例
        try {
            // optString returns "0.8" when the key is absent. A non-numeric value makes parseFloat
            // throw, which keeps the ratio the base class set.
            this.sharingRatio = Float.parseFloat(extendParams.optString("sharing", "0.8"));
        } catch (Throwable t) {
        }
        //如果有报价，优先使用传递的报价
        try {
            // optInt falls back to 400 when the key is absent or not numeric.
            this.price = extendParams.optInt("price", 400);
        } catch (Throwable t) {
        }
    }

    @Override
    public int getSharedPrice() {
        // The cast truncates: price 400 with ratio 0.8 gives 320.
        return (int) (this.price * this.sharingRatio);
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void showAd() {
        // Only valid after onFullScreenVideoAdLoad has stored fullScreenAd; before that it
        // reports not-ready.
        if (!adReady) {
            onShowNotReady();
            return;
        }
        fullScreenAd.showFullScreenVideoAd(getActivity());
    }

    @Override
    public void load() {
        loadFullScreenAd();
    }

    @Override
    public void applyExtendParams(JSONObject extendParams) {
        this.extendParams = extendParams;
        try {
            Log.i(LOG_TAG, "setExtendParams");
        } catch (Exception e) {
        }
    }


    public final void loadFullScreenAd() {

        AdSlot adSlot;
        if (this.useExpressSize) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .setImageAcceptedSize(1080, 1920)
                    .setSupportDeepLink(true)
                    .setOrientation(orientation)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setSupportDeepLink(true)
                    .setOrientation(orientation)
                    .build();
        }
        // These are reset before each request, so showAd reports not-ready until the new ad
        // arrives. fullScreenAd itself keeps its previous value.
        adReady = false;
        videoCached = false;

//        全屏视频广告
        adManager.ttAdNative.loadFullScreenVideoAd(adSlot, this);

    }

    /**
     * 全屏视频广告加载回调
     */
    @Override
    public void onError(int code, String message) {
        // SDK load failures are passed on with the SDK's own code and message.
        super.onSjmAdError(new AdError2(code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        this.videoCached = false;
        // Readiness, the stored ad and the loaded report are all set together, before the video
        // has necessarily been cached.
        this.adReady = true;
        this.fullScreenAd = ad;
        this.fullScreenAd.setFullScreenVideoAdInteractionListener(this);
        this.onSjmAdLoaded();
    }

    /**
     * 全屏视频广告预加载回调
     */
    @Override
    public void onFullScreenVideoCached() {
        this.videoCached = true;
        // Tells the base class the video is cached locally. This arrives after loaded has already
        // been reported.
        this.onVideoCached();
    }

    /**
     * This overload does nothing, because the ad was already stored in onFullScreenVideoAdLoad.
     */
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    /**
     * 全屏视频展示回调
     */
    @Override
    public void onAdShow() {
        this.onSjmAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        this.onSjmAdClicked();
    }

    @Override
    public void onAdClose() {
        // The SDK close event maps to onAdClosed, and video completion below maps to
        // onVideoFinished.
        this.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        this.onVideoFinished();
    }

    @Override
    public void onSkippedVideo() {
    }
}
