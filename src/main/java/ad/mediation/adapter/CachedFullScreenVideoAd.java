/*
 * Wraps a full-screen video ad from the ad SDK as an interstitial whose loaded callback fires only
 * once the video is cached. loadFullScreenAd resets the readiness state and requests the ad with
 * this object as listener. onFullScreenVideoAdLoad only marks the ad ready. The cache callback
 * that carries the ad stores it, registers this object for playback events and reports loaded.
 * showAd plays the stored ad or reports error 10009. Pricing reads an optional price and sharing
 * ratio from the extend parameters and multiplies them to get the shared price.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告，视频缓存完成后才回调加载成功
 */
public class CachedFullScreenVideoAd extends InterstitialAdBase2 implements
        TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdCallback {

    public static final String LOG_TAG = "g";

    public AdSdkManager adManager;

    /**
     * Set to true in the constructor, so loads take the branch that passes explicit express and
     * image sizes.
     */
    public boolean useExpressSize = false;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * adReady and videoCached are cleared at the start of each load and set again by the SDK
     * callbacks.
     */
    public boolean adReady = false;
    public boolean videoCached = false;


    /**
     * 期望视频的播放方向，1 为竖屏
     */
    public int orientation = TTAdConstant.VERTICAL;

    public CachedFullScreenVideoAd(Activity activity, String codeId, AdInterstitialListener listener) {
        super(activity, codeId, listener);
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
            // throw, which leaves the ratio the base class set.
            this.interstitialSharingRatio = Float.parseFloat(extendParams.optString("sharing", "0.8"));
        } catch (Throwable t) {
        }
        //如果有报价，优先使用传递的报价
        try {
            // optInt falls back to 400 when the key is absent or not numeric.
            this.interstitialPrice = extendParams.optInt("price", 400);
        } catch (Throwable t) {
        }
    }

    @Override
    public int getSharedPrice() {
        // The cast truncates toward zero: price 400 with ratio 0.8 gives 320, and 333 with 0.8
        // gives 266.
        return (int) (this.interstitialPrice * this.interstitialSharingRatio);
    }

    @Override
    public int getPrice() {
        return this.interstitialPrice;
    }

    @Override
    public void onRelease() {

    }

    /**
     * 未缓存成功时直接返回错误
     */
    @Override
    public void showAd() {
        // Both checks are needed. onFullScreenVideoAdLoad sets adReady before any ad is stored,
        // and the null check blocks showing until the cached callback has run.
        if (adReady) {
            if (fullScreenAd != null) {
                fullScreenAd.showFullScreenVideoAd(getActivity());
                return;
            }
        }
        this.onSjmAdError(new AdError2(10009,"暂合适的告返回"));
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
        // Reports error 999985 and stops when the SDK manager has not finished initializing.
        if (!adManager.isInitialized(getActivity())) {
            this.onSjmAdError(new AdError2(999985, "SDK初始化尚未完成！"));
            return;
        }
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
        // These are cleared before the request, so a show attempt during loading reports an error
        // instead of replaying the previous ad.
        adReady = false;
        videoCached = false;
        fullScreenAd = null;

//        全屏视频广告
        this.adManager.ttAdNative.loadFullScreenVideoAd(adSlot, this);

    }


    @Override
    public void onError(int code, String message) {
        // Load failures become an AdError2 carrying the SDK's own code and message.
        super.onSjmAdError(new AdError2(code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // This only flags readiness. fullScreenAd stays null until the cached callback that
        // carries the ad, so showAd still refuses at this stage.
        this.videoCached = false;
        this.adReady = true;
    }

    @Override
    public void onFullScreenVideoCached() {
        // This overload records caching but does not store the ad or report loaded. Only the
        // overload that receives the ad does both.
        this.videoCached = true;
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        this.videoCached = true;
        this.adReady = true;
        this.fullScreenAd = ad;
        // Playback events such as show, click and close come back to this object from here on.
        this.fullScreenAd.setFullScreenVideoAdInteractionListener(this);
        this.onSjmAdLoaded();
    }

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
        // Closing the video is reported to the base class as a dismissal.
        this.onAdDismissed();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
