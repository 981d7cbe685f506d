/*
 * Loads a ByteDance full-screen video ad for the mediation interstitial base and reports both load
 * and cache events. loadFullScreenAd clears the loaded and cached flags and requests through the
 * shared SDK manager. onFullScreenVideoAdLoad stores the ad, registers this object for playback
 * events and reports loaded; the no-argument cached callback later reports ready. showAd plays the
 * stored ad only while the loaded flag is set.
 */
package ad.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.core.InterstitialAdConfig;
import ad.mediation.adapter.AdSdkManager;
import ads.mediation.sdk.model.AdError;
import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.InterstitialAdBase;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends InterstitialAdBase implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdCallback {
    public static final String TAG = "b";
    public AdSdkManager adManager;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Set to true by the constructor, so the template request branch is used unless changed
     * afterwards.
     */
    public boolean expressMode = false;
    public boolean loaded = false; // 是否广告请求成功
    public boolean cached = false;
    public int orientation = TTAdConstant.VERTICAL;

    public FullScreenVideoAdapter(Activity activity, String codeInfo, InterstitialAdConfig config) {
        super(activity, codeInfo, config);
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
            // A non-numeric "sharing" value makes parseFloat throw, which is swallowed, leaving
            // the previous value; a missing key gives 0.8.
            this.sharing = Float.parseFloat(extra.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            // A missing or non-integer "price" falls back to 400.
            this.price = extra.optInt("price", 400);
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
        // Unlike the cached variant, no SDK initialization check is made before building the
        // request.
        AdSlot adSlot;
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
        // Cleared so that showAd refuses until the new request's load callback arrives.
        loaded = false;
        cached = false;
        adManager.adNative.loadFullScreenVideoAd(adSlot, this);
    }

    @Override
    public void reportFailure(int code, int winEcpm, String adnName) {}

    @Override
    public int getBidPrice() {
        // Bid is price times sharing, truncated, e.g. 400 * 0.8 = 320.
        return (int) (this.price * this.sharing);
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    @Override
    public void release() {
        // nop
    }

    @Override
    public void showAd() {
        // The loaded flag guards the show; the held ad is only assigned together with setting it.
        if (!loaded) {
            onShowNotReady();
            return;
        }
        fullScreenAd.showFullScreenVideoAd(getActivity());
    }

    @Override
    public void onError(int code, String message) {
        onSjmAdError(new AdError(code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Load and cache are separate stages: loaded is reported here, ready only when
        // onFullScreenVideoCached arrives.
        cached = false;
        loaded = true;
        this.fullScreenAd = ad;
        fullScreenAd.setFullScreenVideoAdInteractionListener(this);
        onSjmAdLoaded();
    }

    @Override
    public void onFullScreenVideoCached() {
        cached = true;
        // Ready is signalled by the no-argument overload; the overload taking the ad does nothing.
        onSjmAdReady();

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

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
        onSjmAdVideoComplete();
    }

    @Override
    public void onSkippedVideo() {

    }
}
