/*
 * Adapts a Sigmob rewarded video to BaseRewardAd. loadRewardAd clears loaded and starts a load on
 * the lazily built SDK ad, the SDK's preload and load successes set loaded, and showRewardAd plays
 * the ad only when canShow passes. Playback, reward, click, close and error callbacks are
 * forwarded to the base events. For bidding, getEcpm and getPrice read the SDK eCPM string, and
 * onBidWin and onBidLoss send the auction result to the SDK, mapping the winner's name through
 * mapAdnId.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SigmobRewardVideoAd extends BaseRewardAd implements WindRewardVideoAdListener {


    public WindRewardVideoAd rewardVideoAd;


    public boolean loaded = false;

    public SigmobRewardVideoAd(Activity activity, String cid, RewardAdConfig adConfig, boolean isBid) {
        super(activity, cid, adConfig, isBid);
    }

    @Override
    public void parseConfig(JSONObject config) {
        super.parseConfig(config);
        try {
            // A non-numeric sharing makes parseFloat throw and leaves sharing as it was.
            sharing = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignore) {
        }
        try {
            price = config.optInt("price", 400);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public int getPrice() {
        try {
            // rewardVideoAd is null before the first load, so the call throws and the catch
            // returns the configured price unscaled; with eCPM "450" it stores 450 and returns 360
            // at sharing 0.8.
            if (!TextUtils.isEmpty(rewardVideoAd.getEcpm()) && Double.parseDouble(rewardVideoAd.getEcpm()) > 0) {
                price = (int) Double.parseDouble(rewardVideoAd.getEcpm());
                return (int) (price * sharing);

            }
        } catch (Throwable ignore) {
        }

        return price;
    }


    @Override
    public int getEcpm() {
        try {
            // Also overwrites price, so a later getPrice without an eCPM returns this value
            // unscaled.
            if (!TextUtils.isEmpty(rewardVideoAd.getEcpm()) && Double.parseDouble(rewardVideoAd.getEcpm()) > 0) {
                price = (int) Double.parseDouble(rewardVideoAd.getEcpm());
                return price;

            }
        } catch (Throwable ignore) {
        }
        return price;
    }


    @Override
    public void loadRewardAd() {
        loaded = false;
        // Clearing loaded first makes canShow refuse until a new preload or load success arrives.
        getRewardVideoAd().loadAd();
    }

    @Override
    public void onBidWin() {
        if (rewardVideoAd != null) {
            Map<String, Object> info = new HashMap<>();
            // Sends the SDK's eCPM string unchanged as the auction price.
            info.put("AUCTION_PRICE", rewardVideoAd.getEcpm());
            info.put("CURRENCY", "CNY");
            rewardVideoAd.sendWinNotificationWithInfo(info);
        }
    }

    @Override
    public void onBidLoss(int ecpm, int winEcpm, String BidWinAdnId) {
        if (rewardVideoAd != null) {
            Map<String, Object> info = new HashMap<>();
            info.put("AUCTION_PRICE", winEcpm);
            info.put("CURRENCY", "CNY");
            info.put("ADN_ID", mapAdnId(BidWinAdnId));
            // An own eCPM of 0 is sent as a timeout loss; e.g. ecpm 0, winEcpm 700 and winner
            // "gdt" send price 700, ADN_ID "3" and the timeout code.
            if (ecpm != 0) {
                info.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            } else {
                info.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            }

            rewardVideoAd.sendLossNotificationWithInfo(info);
        }
    }

    @Override
    public void showRewardAd() {
        if (canShow()) {
            getRewardVideoAd().show(null);
            // onShown is reported right after the show request, before the SDK's play-start
            // callback.
            onShown(); //调用展示接口
        }
    }

    /**
     * Built once from placementId, position and an options map, then reused; the listener is
     * reattached on every call.
     */
    public final WindRewardVideoAd getRewardVideoAd() {
        if (rewardVideoAd == null) {
            Map<String, String> options = new HashMap<>();
            options.put("lance", String.valueOf(this.position));
            WindRewardAdRequest adRequest = new WindRewardAdRequest(placementId, position, options);
            rewardVideoAd = new WindRewardVideoAd(adRequest);
        }
        rewardVideoAd.setWindRewardVideoAdListener(this);
        return rewardVideoAd;
    }


    /**
     * getRewardVideoAd creates the ad when missing, so it is not null here; a show needs loaded
     * set since the last loadRewardAd and a ready SDK ad, otherwise error 999001 is reported.
     */
    public final boolean canShow() {
        if (!loaded || getRewardVideoAd() == null) {
            onError(new AdError2(999001, "\u6210\u529f\u52a0\u8f7d\u544a\u540e\u518d\u8fdb\u884c\u544a\u5c55\u793a\uff01"));
            return false;
        }
        if (getRewardVideoAd() != null && !getRewardVideoAd().isReady()) {
            onError(new AdError2(999001, "\u6210\u529f\u52a0\u8f7d\u544a\u540e\u518d\u8fdb\u884c\u544a\u5c55\u793a\uff01"));
            return false;
        }
        return true;
    }

    /**
     * Unknown names give "10001" and "TT" and "csjbd" share "2"; adnId must not be null because
     * equals is called on it.
     */
    public final String mapAdnId(String adnId) {
        String bidAdnId = "10001";
        if (adnId.equals("TT") || adnId.equals("csjbd")) {
            bidAdnId = "2";
        } else if (adnId.equals("ks")) {
            bidAdnId = "4";
        } else if (adnId.equals("gdt")) {
            bidAdnId = "3";
        } else if (adnId.equals("sig")) {
            bidAdnId = "1";
        } else if (adnId.equals("BD")) {
            bidAdnId = "5";
        }
        return bidAdnId;
    }

    /**
     * A preload failure leaves loaded and the base state untouched.
     */
    @Override
    public void onRewardAdPreLoadFail(String s) {

    }

    @Override
    public void onRewardAdPreLoadSuccess(String s) {
        // A preload success also counts as loaded, so canShow can pass before
        // onRewardAdLoadSuccess; it reports onPreLoaded rather than onLoaded.
        loaded = true;
        onPreLoaded(placementId); //加载成功回调
    }

    @Override
    public void onRewardAdLoadSuccess(String s) {
        loaded = true;
        onLoaded();
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        //失败回调
        onError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage() + ":" + placementId));
    }

    @Override
    public void onRewardAdPlayStart(String s) {
        onShowStart(); //播放开始曝光
    }


    @Override
    public void onRewardAdPlayEnd(String s) {
        onPlayEnd(); //播放完成回调

    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        // The base event gets the adapter's placementId, not the SDK's string argument.
        onRewarded(placementId); //激励回调

    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        //失败回调
        onError(new AdError2(windAdError.getErrorCode(), windAdError.getMessage() + ":" + placementId));
    }

    @Override
    public void onRewardAdClicked(String s) {
        onClicked(); //点击回调
    }

    @Override
    public void onRewardAdClosed(String s) {
        onClosed(); //关闭回调
    }
}
