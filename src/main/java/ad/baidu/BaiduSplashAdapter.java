/*
 * Wraps a Baidu splash ad for the mediation base class. Each loadAd or loadAndShow call builds a
 * new SplashAd in requestSplash. With preload set, requestSplash only loads the ad, and show
 * displays it later; otherwise the ad is loaded and shown in one SDK call. SDK callbacks go to the
 * base's notify methods, and prices and bid reports use the ECPM level as in the reward video
 * adapter.
 */
package ad.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaiduSplashAdapter extends SplashAdapterBase implements SplashInteractionListener {
    /**
     * Null until requestSplash runs, so the price and show methods need a load first; each request
     * replaces it.
     */
    public SplashAd splashAd;

    public BaiduSplashAdapter(Activity activity, SplashAdConfig config, String posId, int timeout) {
        super(activity, config, posId, timeout);
    }

    @Override
    public int getBidPrice() {
        // A positive level is stored in price and scaled by sharingRate, so "300" at 0.8 bids 240.
        // Otherwise the stored price is scaled.
        String ecpmLevel = splashAd.getECPMLevel();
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
    public void show(ViewGroup containerView) {
        // The base is given the container first. Only a preloaded ad needs this explicit show,
        // because a non-preload request already called loadAndShow in requestSplash.
        super.loadAndShow(containerView);
        if (preload) {
            splashAd.show(containerView);
        }
    }

    @Override
    public int getEcpmPrice() {
        // Returns the truncated level without changing price; an empty level falls back to price.
        String ecpmLevel = splashAd.getECPMLevel();
        if (TextUtils.isEmpty(ecpmLevel)) {
            return price;
        }
        return (int) Double.parseDouble(ecpmLevel);
    }

    @Override
    public void reportBidSuccess() {
        if (splashAd != null) {
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("ecpm", getEcpmPrice() + "");
            ext.put("adn", 2);// 广告平台
            ext.put("ad_t", 1);// 广告类型
            ext.put("ad_time", System.currentTimeMillis() * 1000L);// 广告返回时间(微秒)
            ext.put("bid_t", 3);
            splashAd.biddingSuccess(getEcpmPrice() + "", ext);
        }
    }

    @Override
    public void reportBidFail(int adn, int ecpm, String winId) {
        if (splashAd != null) {
            String reason;
            // The reason is "100" when adn is 0 and "203" otherwise, and the winner's identifier
            // is turned into a number by getAdnCode.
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
            splashAd.biddingFail(reason, ext);
        }
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // No container is passed here; in preload mode one is supplied later through show.
        requestSplash(null);
    }

    @Override
    public void loadAndShow(ViewGroup containerView) {
        super.loadAndShow(containerView);
        requestSplash(containerView);
    }

    // 竞胜平台标识转为 adn 编号
    public final int getAdnCode(String winId) {
        // Identifiers not matched below give 10, and a null winId throws.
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
    public void onADLoaded() {
        super.notifyLoaded();
    }

    @Override
    public void onAdDismissed() {
        super.notifyDismissed();
    }

    @Override
    public void onAdClick() {
        super.notifyClick();
    }

    @Override
    public void onAdPresent() {
        super.notifyPresent();
    }

    @Override
    public void onAdFailed(String err) {
        notifyError(new AdError2(10000, err));
    }

    /**
     * The landing-page close, exposure, cache and skip callbacks forward nothing to the base.
     */
    @Override
    public void onLpClosed() {

    }

    public final void requestSplash(ViewGroup containerView) {
        // timeout is multiplied by 1000 and passed as a string, so 5 becomes "5000".
        RequestParameters splashRequestParameters = new RequestParameters.Builder()
                .addExtra("timeout", String.valueOf(timeout * 1000L))
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", "true").build();
        // A new SplashAd is built for each request with this adapter as its listener, replacing
        // any earlier one.
        splashAd = new SplashAd(getActivity(), codeId, splashRequestParameters, this);
        if (preload) {
            splashAd.load();
        } else {
            splashAd.loadAndShow(containerView);
        }
    }

    @Override
    public void onAdExposed() {

    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onAdSkip() {

    }
}
