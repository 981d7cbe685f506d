/*
 * Adapts a rewarded video ad from the ad SDK to the base reward ad, passing on load, cache, show,
 * close, click, completion and reward events. loadRewardVideoAd checks initialization and builds
 * the slot with the user id, adding the media extra in the express branch. It then clears the
 * loaded and cached flags and starts the request. onRewardVideoAdLoad stores the ad, attaches
 * listeners and reports loaded with the code id, and the no-argument cache callback reports the
 * video as cached. showRewardAd plays the stored ad and then drops the reference, so each load
 * allows one show. Pricing multiplies an optional price by a sharing ratio.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import org.json.JSONObject;

public class RewardVideoAd extends BaseRewardAd implements TTAdNative.RewardVideoAdListener, TTAppDownloadListener, TTRewardVideoAd.RewardAdInteractionListener {


    public AdSdkManager adManager;

    /**
     * Readiness flags that showRewardAd accepts, with either one being enough. Both are cleared at
     * the start of each load.
     */
    public boolean adLoaded;
    public boolean videoCached = false;
    /**
     * Cleared when a new ad arrives and set once it has been shown. The reward callback does not
     * read it.
     */
    public boolean rewarded = false;
    public TTRewardVideoAd rewardAd;

    /**
     * Set to true in the constructor, so loads take the branch with the express size and media
     * extra.
     */
    public boolean useExpressSize = false;

    public RewardVideoAd(Activity activity, String posId, RewardAdConfig config, boolean preload) {
        super(activity, posId, config, preload);
        this.adManager = AdSdkManager.getInstance(super.getActivity());
        this.useExpressSize = true;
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
    public void loadAd() {
        loadRewardVideoAd();
    }

    @Override
    public void show() {
        showRewardAd();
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

    //region 默认广告展示
    public final void showRewardAd() {
        // Either flag is enough, but the ad must still be held. After a show it is nulled, so a
        // second call before reloading reports error 999001.
        if (videoCached || adLoaded) {
            if (rewardAd != null) {
                //在获取到广告后展示
                rewardAd.showRewardVideoAd(getActivity());
                // Dropping the reference makes the loaded ad single-use.
                rewardAd = null;
                rewarded = true;
                onAfterShow();
                return;
            }
        }
        super.onAdError(new AdError2(999001, "请先加载告！或者视频资源缓存到本地"));
    }
    //endregion

    /**
     * 穿山甲激励视频
     */
    public final void loadRewardVideoAd() {

        // Reports error 999985 and stops when the SDK manager has not finished initializing.
        if (!this.adManager.isInitialized(super.getActivity())) {
            super.onAdError(new AdError2(999985, "SDK初始化尚未完成！"));
            return;
        }
        AdSlot adSlot;
        // Only this branch passes the media extra and the 500x500 express size, and both branches
        // ask for vertical orientation.
        if (this.useExpressSize) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(super.codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(super.userId)
                    .setMediaExtra(super.mediaExtra)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(super.codeId)
                    .setSupportDeepLink(true)
                    .setUserID(super.userId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
        }
        // The flags are cleared before the call, so the adapter stays not-ready if it fails. An
        // exception thrown by the SDK call is reported as error 999995.
        try {
            this.adLoaded = false;
            this.videoCached = false;
            adManager.ttAdNative.loadRewardVideoAd(adSlot, this);
        } catch (Exception e) {
            super.onAdError(new AdError2(999995, "SDK加载告出错！"));
        }
    }

    /**
     * This overload does nothing, because caching is recorded only in the no-argument overload.
     */
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    @Override
    public void onRewardVideoCached() {
        // Tells the base class the video is cached locally. This can come after loaded has already
        // been reported.
        this.videoCached = true;
        super.onAdCached();
    }

    /**
     * 激励视频广告完成广告数据的拉取。传出数据是广告实体。
     * 注意：onRewardVideoAdLoad广告加载成功回调，并不代表视频缓存（加载）成功！
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad is reported as error 99879 and leaves the flags cleared by the load.
        if (ad == null) {
            super.onAdError(new AdError2(99879, "没有拉取到告"));
            return;
        }
        //添加广告的监听。
        this.rewardAd = ad;
        // A fresh ad resets the shown flag and marks the adapter ready before loaded is reported.
        this.rewarded = false;
        this.adLoaded = true;
        this.rewardAd.setRewardAdInteractionListener(this);
        // Only ads whose interaction leads to an app download get the download listener.
        if (this.rewardAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(this);
        }
        super.onAdLoaded(super.codeId);
    }

    @Override
    public void onAdShow() {
        super.onAdShown();
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onVideoComplete() {
        super.onVideoPlayComplete();

    }

    @Override
    public void onAdClose() {
        super.onAdClosed();
    }

    @Override
    public void onAdVideoBarClick() {
        super.onAdVideoBarClicked();
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Only a verified reward is passed on, with the code id. The amount, name and error
        // details are not passed on.
        if (rewardVerify) {
            super.onRewardVerified(super.codeId);
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    @Override
    public void onFailed(int code, int winEcpm, String winAdn) {
    }

    @Override
    public void onError(int code, String message) {
        // SDK load failures are passed on with the SDK's own code and message.
        super.onAdError(new AdError2(code, message));
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
