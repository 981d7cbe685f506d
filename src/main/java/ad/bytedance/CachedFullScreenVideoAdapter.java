/*
 * Loads a ByteDance full-screen video ad for the mediation interstitial base and shows it only
 * once the SDK reports the video cached. loadFullScreenAd clears the ready flags and the held ad,
 * then requests through the shared SDK manager. onFullScreenVideoAdLoad marks the ad ready but
 * does not store it; the cached callback that takes the ad stores it, registers this object for
 * playback events and reports loaded. showAd needs both the ready flag and a stored ad, so in
 * practice it can only play after that cached callback.
 */
package ad.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.mediation.sdk.model.AdError;
import ad.core.AdInterstitialListener;
import ad.mediation.adapter.AdSdkManager;
import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.InterstitialAdBase2;

import org.json.JSONObject;

public class CachedFullScreenVideoAdapter extends InterstitialAdBase2 implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdCallback {
    public static final String TAG = "c";
    public AdSdkManager adManager;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Set to true by the constructor, so the template branch of loadFullScreenAd is used unless
     * changed afterwards.
     */
    public boolean expressMode = false;
    public boolean adReady = false; // 广告是否可展示
    public boolean cached = false;
    public int orientation = TTAdConstant.VERTICAL;

    public CachedFullScreenVideoAdapter(Activity activity, String codeInfo, AdInterstitialListener listener) {
        super(activity, codeInfo, listener);
        this.adManager = AdSdkManager.getInstance(activity);
        this.expressMode = true;
    }

    @Override
    public void load() {
        loadFullScreenAd();
    }

    @Override
    public void parseExtParams(JSONObject extra) {
        super.parseExtParams(extra);
        try {
            // optString falls back to "0.8"; a non-numeric value makes parseFloat throw, which is
            // swallowed, leaving the previous ratio.
            this.sharingRatio = Float.parseFloat(extra.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            // A missing or non-integer "price" falls back to 400.
            this.basePrice = extra.optInt("price", 400);
        } catch (Throwable e) {
        }
    }

    @Override
    public void setExtendParams(JSONObject extra) {
        this.extendParams = extra;
        try {
            Log.i(TAG, "setExtendParams");
        } catch (Exception e) {
        }
    }

    /**
     * 加载全屏视频广告
     */
    public final void loadFullScreenAd() {
        // An uninitialized SDK reports 999985 and sends no request.
        if (!adManager.isInitialized(getActivity())) {
            onSjmAdError(new AdError(999985, "SDK初始化尚未完成！"));
            return;
        }
        AdSlot adSlot;
        // Template mode declares a 500x500 express size and a 1080x1920 image size; the other
        // branch sets only the code id, deep link and orientation.
        if (expressMode) {//模板广告，可以自定义宽、高
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .setImageAcceptedSize(1080, 1920)
                    .setSupportDeepLink(true)
                    .setOrientation(orientation)
                    .build();
        } else {//自渲染，固定宽高
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setOrientation(orientation)
                    .build();
        }
        // Reset before each request so a show between requests cannot play an ad from an earlier
        // load.
        adReady = false;
        cached = false;
        fullScreenAd = null;
        adManager.adNative.loadFullScreenVideoAd(adSlot, this);
    }

    @Override
    public void reportFailure(int code, int winEcpm, String adnName) {}

    @Override
    public int getBidPrice() {
        // Bid is the base price scaled by the sharing ratio and truncated, e.g. 400 * 0.8 = 320.
        return (int) (this.basePrice * this.sharingRatio);
    }

    @Override
    public int getPrice() {
        return this.basePrice;
    }

    @Override
    public void release() {
        // nop
    }

    @Override
    public void showAd() {
        // Without a cached ad, error 10009 is reported instead of showing.
        if (adReady && fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(getActivity());
        } else {
            onSjmAdError(new AdError(10009, "暂合适的告返回"));
        }
    }

    @Override
    public void onError(int code, String message) {
        onSjmAdError(new AdError(code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        cached = false;
        // The ad object passed here is not kept, so showAd still refuses until the cached callback
        // stores one.
        adReady = true;
    }

    @Override
    public void onFullScreenVideoCached() {
        cached = true;
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // Only this overload stores the ad and reports loaded, making it the point where the ad
        // becomes showable.
        cached = true;
        adReady = true;
        this.fullScreenAd = ad;
        // Routes show, click and close events from the SDK into the mediation callbacks below.
        fullScreenAd.setFullScreenVideoAdInteractionListener(this);
        onSjmAdLoaded();
    }

    @Override
    public void onAdShow() {
        onSjmAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        onSjmAdClicked();
    }

    @Override
    public void onAdClose() {
        onSjmAdClose();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {

    }
}
