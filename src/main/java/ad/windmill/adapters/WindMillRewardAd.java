/*
 * Adapts a WindMill rewarded-video ad to the mediation BaseRewardAd contract. loadRewardAd starts
 * a load on a lazily built SDK ad, SDK listener callbacks are forwarded as base-class events, and
 * showRewardAd plays the ad only after canShow confirms it. The loaded flag is cleared on each
 * load and set when the SDK reports load success. adInfo is filled at play start or reward, so
 * getEcpm and getPrice can use the SDK's eCPM instead of the configured price.
 */
package ad.windmill.adapters;

import android.app.Activity;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WindMillRewardAd extends BaseRewardAd implements WMRewardAdListener {

    public WMRewardAd rewardAd;
    public boolean loaded = false;
    public AdInfo adInfo;

    public WindMillRewardAd(Activity activity, String cid, RewardAdConfig adConfig, boolean isBid) {
        super(activity, cid, adConfig, isBid);
    }

    @Override
    public void parseConfig(JSONObject config) {
        super.parseConfig(config);
        try {
            // A sharing value that is not a number makes parseFloat throw; the catch keeps
            // whatever sharing held before.
            sharing = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignore) {
        }
        try {
            // Falls back to 400 when the config has no usable price.
            price = config.optInt("price", 400);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public int getEcpm() {
        try {
            // adInfo is set only at play start or reward, so before that the configured price is
            // returned; a non-integer string such as "12.5" makes parseInt throw and also falls
            // back to price.
            if (adInfo != null && !TextUtils.isEmpty(adInfo.geteCPM())) {
                return Integer.parseInt(adInfo.geteCPM());
            }
        } catch (Throwable ignore) {
        }
        return price;
    }

    @Override
    public int getPrice() {
        try {
            if (adInfo != null && !TextUtils.isEmpty(adInfo.geteCPM())) {
                price = Integer.parseInt(adInfo.geteCPM());
            }
        } catch (Throwable ignore) {
        }
        // The eCPM overwrites price, so later calls keep it even if adInfo changes; the share is
        // truncated, e.g. price 400 with sharing 0.8 gives 320.
        return (int) (price * sharing);
    }

    @Override
    public void loadRewardAd() {
        loaded = false;
        getRewardAd().loadAd();
    }

    /**
     * Builds the SDK ad once, from placementId, position and an options map, and reuses it
     * afterwards; the listener is set again on every call.
     */
    public final WMRewardAd getRewardAd() {
        if (rewardAd == null) {
            Map<String, String> options = new HashMap<>();
            options.put("lance", String.valueOf(this.position));
            rewardAd = new WMRewardAd(getActivity(), new WMRewardAdRequest(placementId, this.position, options));
        }
        rewardAd.setRewardedAdListener(this);
        return rewardAd;
    }

    @Override
    public void showRewardAd() {
        if (canShow()) {
            getRewardAd().show(getActivity(), null);
            // onShown is reported right after the show request, before the SDK's play-start
            // callback arrives.
            onShown(); //调用展示接口
        }
    }

    /**
     * getRewardAd creates the ad when missing, so it is not null here; a show is refused with
     * error 999001 unless a load has succeeded since the last loadRewardAd and the SDK ad reports
     * ready.
     */
    public final boolean canShow() {
        if (!loaded || getRewardAd() == null) {
            onError(new AdError2(999001, "\u6210\u529f\u52a0\u8f7d\u544a\u540e\u518d\u8fdb\u884c\u544a\u5c55\u793a\uff01"));
            return false;
        }
        if (getRewardAd() != null && !getRewardAd().isReady()) {
            onError(new AdError2(999001, "\u6210\u529f\u52a0\u8f7d\u544a\u540e\u518d\u8fdb\u884c\u544a\u5c55\u793a\uff01"));
            return false;
        }
        return true;
    }

    @Override
    public void onBidWin() {

    }

    @Override
    public void onBidLoss(int ecpm, int winEcpm, String BidWinAdnId) {
    }

    @Override
    public void onVideoAdLoadSuccess(String s) {
        // Set before the base callbacks run, so a show requested from within them passes canShow.
        loaded = true;
        onPreLoaded(placementId); //加载成功回调
        onLoaded();
    }

    @Override
    public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
        //失败回调
        onError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage() + ":" + placementId));
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        this.adInfo = adInfo;
        onShowStart(); //播放开始曝光
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        onPlayEnd(); //播放完成回调
    }

    @Override
    public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
        //失败回调
        onError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage() + ":" + placementId));
    }

    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        onClicked(); //点击回调
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        onClosed(); //关闭回调
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
        this.adInfo = adInfo;
        onRewarded(placementId); //激励回调
    }
}
