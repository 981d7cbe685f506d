/*
 * Adapts a WindMill splash ad to the mediation SplashAdapterBase. loadAd fetches an ad without
 * showing it and show then places it in a container, while loadAndShow does both in one SDK call.
 * Each load builds a new request and SDK ad object, replacing splashAd. SDK callbacks are
 * forwarded to the base onSjmAd events, and adInfo, set when the ad is presented, lets getEcpm and
 * getPrice use the SDK eCPM in place of the configured price, 200 by default.
 */
package ad.windmill.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;

import org.json.JSONObject;

public class WindMillSplashAd extends SplashAdapterBase implements WMSplashAdListener {

    public WMSplashAd splashAd;

    public AdInfo adInfo;
    public boolean loaded = false;

    public WindMillSplashAd(Activity activity, SplashAdConfig adConfig, String cid, int fbStrategy) {
        super(activity, adConfig, cid, fbStrategy);
    }

    @Override
    public void parseConfig(JSONObject config) {
        super.parseConfig(config);
        try {
            // A sharing value that is not a number makes parseFloat throw and leaves sharing
            // unchanged.
            sharing = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable ignore) {
        }
        try {
            price = config.optInt("price", 200);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public int getEcpm() {
        try {
            // Before the ad is presented adInfo is null, so the configured price is returned.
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
        // With no eCPM and the defaults, 200 × 0.8 gives 160; a parsed eCPM of 300 is stored in
        // price and gives 240.
        return (int) (price * sharing);
    }

    @Override
    public void onBidLoss(int ecpm, int winEcpm, String BidWinAdnId) {
    }

    @Override
    public void release() {
    }

    @Override
    public void loadAd() {
        super.loadAd();
        loaded = false;

        // A fresh request and SDK ad are made on every load, so any earlier splashAd is dropped;
        // this adapter is passed as the listener at construction.
        WMSplashAdRequest request = new WMSplashAdRequest(placementId, "", null);
        request.setDisableAutoHideAd(true);
        splashAd = new WMSplashAd(getActivity(), request, this);
        splashAd.loadAdOnly();
    }

    @Override
    public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
        onSjmAdClosed(); //关闭回调
    }

    @Override
    public void onSplashAdSuccessPresent(AdInfo adInfo) {
        this.adInfo = adInfo;
        onSjmAdShow(); //展示回调
    }

    @Override
    public void onSplashAdSuccessLoad(String s) {
        onSjmAdLoaded(); //加载成功回调
    }

    @Override
    public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
        //失败回调
        onSjmAdError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage() + ": " + placementId));
    }

    @Override
    public void onSplashAdClicked(AdInfo adInfo) {
        onSjmAdClicked(); //点击回调
    }

    @Override
    public void show(ViewGroup viewGroup) {
        super.show(viewGroup);
        loaded = false;
        // splashAd is set only by loadAd or loadAndShow, so one of them must run before show.
        splashAd.showAd(viewGroup);
    }

    @Override
    public void loadAndShow(ViewGroup viewGroup) {
        super.loadAndShow(viewGroup);
        WMSplashAdRequest request = new WMSplashAdRequest(placementId, "", null);
        request.setDisableAutoHideAd(true);
        splashAd = new WMSplashAd(getActivity(), request, this);
        splashAd.loadAdAndShow(viewGroup);
    }
}
