/*
 * Adapts the SDK's rewarded video to BaseRewardAd. loadAd requests an ad through AdSdkManager's
 * shared TTAdNative. onRewardVideoAdLoad keeps the returned ad and registers this object for
 * interaction events, and for download events when the ad is a download ad. showAd plays the kept
 * ad once. The adLoaded and adCached flags describe the single current ad: loadAd clears both, and
 * showAd drops the ad so that another load is needed before the next show. SDK events are passed
 * on to the base class's notify methods, and price and share ratio come from applyConfig.
 */
package ad.bytedance;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.mediation.adapter.AdSdkManager;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import org.json.JSONObject;

public class RewardVideoAdapter extends BaseRewardAd implements TTAdNative.RewardVideoAdListener, TTAppDownloadListener, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Set by the load callback and cleared by showAd. A non-null value is an ad that has not been
     * shown yet.
     */
    public TTRewardVideoAd rewardVideoAd;
    public boolean adShown;
    /**
     * adLoaded is set when the ad object arrives and adCached when its video is cached. showAd
     * accepts either one.
     */
    public boolean adLoaded;
    public boolean adCached = false;

    /**
     * Selects the slot that loadAd builds. The constructor sets it to true, so the express slot,
     * with a 500 by 500 size and mediaExtra, is used.
     */
    public boolean expressMode = false;
    public AdSdkManager adManager;

    public RewardVideoAdapter(Activity activity, String posId, RewardAdConfig config, boolean isFetchAdOnly) {
        super(activity, posId, config, isFetchAdOnly);
        this.adShown = false;

        adManager = AdSdkManager.getInstance(getActivity());
        expressMode = true;
    }

    @Override
    public int getPrice() {
        return super.price;
    }

    @Override
    public int getPayout() {
        // Payout is price times shareRatio, truncated to an int. With the applyConfig defaults of
        // 400 and 0.8 this gives 320.
        return (int) (super.price * shareRatio);
    }

    /** 重新拉取广告 */
    @Override
    public void refresh() {
        this.loadAd();
    }

    /** 加载到缓存以后调用此方法显示 */
    @Override
    public void onShowRequest() {
        this.showAd();
    }

    @Override
    public void applyConfig(JSONObject adConfig) {
        super.applyConfig(adConfig);
		try {
			// A non-numeric sharing string makes parseFloat throw, which leaves shareRatio at its
			// previous value.
			this.shareRatio = Float.parseFloat(adConfig.optString("sharing", "0.8"));
		} catch (Throwable e) {
		}
    	try {
			// optInt falls back to 400 when price is absent or not a number.
			this.price = adConfig.optInt("price", 400);
		} catch (Throwable e2) {
		}
    	
    }

    public final void showAd() {
        // Either flag is enough, so a show can start before the video is cached locally. A null
        // ad, such as after an earlier show, gives error 999001.
        if ((this.adCached || this.adLoaded) && this.rewardVideoAd != null) {
            this.rewardVideoAd.showRewardVideoAd(getActivity());
            // Clearing the reference stops the same ad from being shown twice.
            this.rewardVideoAd = null;
            this.adShown = true;

            notifyShown();
        } else {
            notifyError(new AdError2(999001, "请先加载告！或者视频资源缓存到本地"));
        }
    }

    public final void loadAd() {
        // Checked before building the slot, so without a ready SDK the result is error 999985 and
        // ttAdNative is never used.
        if(!adManager.isInitialized(getActivity())) {
        	notifyError(new AdError2(999985, "SDK初始化尚未完成！"));
        	return;
        }
        AdSlot adSlot;
        if (expressMode) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(userId)
                    .setMediaExtra(mediaExtra)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setUserID(userId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
        }
        try {
            // Both flags are cleared first, so showAd fails during the pending load even if
            // rewardVideoAd still holds an older unshown ad.
            this.adLoaded = false;
            this.adCached = false;
            // Results come back through onRewardVideoAdLoad or onError on this object. Only an
            // exception thrown by the call itself reaches the catch.
            adManager.ttAdNative.loadRewardVideoAd(adSlot, this);
        } catch (Exception e) {
            notifyError(new AdError2(999995, "SDK加载告出错！"));
        }
    }

    @Override
    public void onIdle() {
    }


    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // A null ad gives error 99879 and leaves the flags as loadAd cleared them.
        if (ttRewardVideoAd == null) {
            notifyError(new AdError2(99879, "没有拉取到告"));
        } else {
            this.rewardVideoAd = ttRewardVideoAd;
            this.adShown = false;
            this.adLoaded = true;

            this.rewardVideoAd.setRewardAdInteractionListener(this);
            // Download events are subscribed only for download-type ads, and the download
            // callbacks in this class all do nothing.
            if (this.rewardVideoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                this.rewardVideoAd.setDownloadListener(this);
            }
            notifyLoaded(posId);
        }
    }

    @Override
    public void onRewardVideoCached() {
        // On its own this lets showAd proceed, even if adLoaded was never set.
        this.adCached = true;
        notifyCached();
    }

    /** Downloading Listener */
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

    /**RewardAdInteractionListener*/
    @Override
    public void onAdShow() {
        notifyShow();
    }

    @Override
    public void onAdVideoBarClick() {
        notifyVideoBarClick();
    }

    @Override
    public void onAdClose() {
        notifyClose();
    }

    @Override
    public void onVideoComplete() {
        notifyVideoComplete();
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    	// Only a verified reward is forwarded. The amount, the name and the error fields are
    	// ignored, and onRewardArrived reports nothing.
    	if(rewardVerify) {
    		notifyReward(posId);
    	}
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    	
    }

    @Override
    public void onSkippedVideo() {
    }

    /**RVADListener*/
    @Override
    public void onError(int code, String message) {
        notifyError(new AdError2(code, message));
    }

	@Override
	public void onAdEvent(int type, int rewardVerify, String message) {
	}

	@Override
	public void onAdStateReset() {
	}
}
