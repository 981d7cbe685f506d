/*
 * Wraps a Baidu reward video ad so the mediation base class can load it, bid with it and show it.
 * loadAd clears the loaded flag and starts a load, and the SDK then answers through the listener
 * methods below, each of which forwards to a notify method of the base. showAd shows the ad only
 * when the flag is set and the SDK says it is ready. Prices come from the SDK's ECPM level when it
 * reports one and from the inherited price field otherwise.
 */
package ad.baidu;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaiduRewardVideoAdapter extends BaseRewardAd implements RewardVideoAd.RewardVideoAdListener {

    public final RewardVideoAd rewardAd;
    /**
     * Set by onAdLoaded or onVideoDownloadSuccess and cleared by loadAd; showAd refuses to show
     * while it is false.
     */
    public boolean loaded = false;

    public BaiduRewardVideoAdapter(Activity activity, String codeId, RewardAdConfig config, boolean preload) {
        super(activity, codeId, config, preload);
        rewardAd = new RewardVideoAd(activity, codeId, this, false);
    }

    @Override
    public int getBidPrice() {
        // A positive level replaces the stored price, so later fallbacks reuse it. For example,
        // "500" with sharingRate 0.8 stores 500 and bids 400. An empty level, or one of zero or
        // less, bids the stored price times sharingRate.
        String ecpmLevel = rewardAd.getECPMLevel();
        if (TextUtils.isEmpty(ecpmLevel)) {
            return (int) (price * sharingRate);
        }

        double ecpmDouble = Double.parseDouble(ecpmLevel);
        if (ecpmDouble > 0) {
            price = (int) ecpmDouble;
            return (int) (ecpmDouble * sharingRate);
        }
        return (int) (price * sharingRate);
    }

    @Override
    public int getEcpmPrice() {
        // Unlike getBidPrice, this returns the parsed level as it is, even zero, and leaves price
        // alone; "512.9" gives 512.
        String ecpmLevel = rewardAd.getECPMLevel();
        if (TextUtils.isEmpty(ecpmLevel)) {
            return price;
        }
        return (int) Double.parseDouble(ecpmLevel);
    }

    @Override
    public void loadAd() {
        loaded = false;
        rewardAd.load();
    }

    public final boolean isReadyToShow() {
        boolean ready = loaded && rewardAd != null && rewardAd.isReady();
        if (!ready) {
            // A failed check is reported through notifyError with code 999001 instead of being
            // thrown, and showAd then skips show().
            notifyError(new AdError2(999001, "成功加载告后再进行告展示！"));
            return false;
        }
        return true;
    }

    @Override
    public void showAd() {
        if (isReadyToShow()) {
            rewardAd.show();
        }
    }

    @Override
    public void reportBidSuccess() {
        if (rewardAd != null) {

            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("ecpm", getEcpmPrice() + "");
            ext.put("adn", 2);// 广告平台
            ext.put("ad_t", 1);// 广告类型
            ext.put("ad_time", System.currentTimeMillis() * 1000L);// 广告返回时间(微秒)
            ext.put("bid_t", 3);
            rewardAd.biddingSuccess(getEcpmPrice() + "", ext);
        }
    }

    @Override
    public void reportBidFail(int adn, int ecpm, String winId) {
        if (rewardAd != null) {

            // The adn argument only picks the reason: 0 gives "100" and anything else gives "203".
            // The same reason goes to the SDK both as the first argument and inside the map.
            String reason;
            if (adn == 0) {
                reason = "100";
            } else {
                reason = "203";
            }
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("ecpm", ecpm);
            ext.put("adn", getAdnCode(winId));// 广告平台
            ext.put("ad_time", System.currentTimeMillis() * 1000L);// 广告返回时间(微秒)
            ext.put("bid_t", 3);
            if (adn == 0) {
                ext.put("reason", reason);
            } else {
                ext.put("reason", reason);
            }
            rewardAd.biddingFail(reason, ext);
        }
    }

    // 竞胜平台标识转为 adn 编号
    public final int getAdnCode(String winId) {
        // Identifiers not matched below map to 10. winId must not be null, because equals is
        // called on it.
        int tp = 10;
        if (winId.equals("TT") || winId.equals("csjbd")) {
            tp = 1;
        } else if (winId.equals("ks")) {
            tp = 3;
        } else if (winId.equals("gdt")) {
            tp = 2;
        } else if (winId.equals("sig")) {
            tp = 4;
        } else if (winId.equals("BD")) {
            tp = 9;
        }
        return tp;
    }

    @Override
    public void onAdClick() {
        notifyClicked();
    }

    @Override
    public void onAdClose(float v) {
        notifyClosed();
    }

    @Override
    public void onAdFailed(String err) {
        notifyError(new AdError2(10000, err));
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        notifyLoaded(rewardPrice);
    }

    @Override
    public void onAdShow() {
        notifyShown();
    }

    @Override
    public void onAdSkip(float v) {
        // A skip reaches listeners the same way as a close does in onAdClose.
        notifyClosed();
    }

    @Override
    public void onRewardVerify(boolean verified) {
        // Only a verified reward is forwarded, with rewardPrice.
        if (verified) {
            notifyRewardVerified(rewardPrice);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        notifyError(new AdError2(10000, "视频缓存失败，请重新加载"));
    }

    @Override
    public void onVideoDownloadSuccess() {
        // A finished video download also marks the ad loaded, so isReadyToShow can pass once this
        // arrives.
        loaded = true;
        notifyReady();
    }

    @Override
    public void playCompletion() {
        notifyPlayCompleted();
    }
}
