/*
 * Adapts a Kuaishou splash ad into the mediation splash base, loading it by position id and
 * attaching its view to the container. load and loadAndShow both call the base class and then
 * loadSplashAd, whose result arrives in onSplashScreenAdLoad. If no show has been requested, the
 * view is attached as soon as the ad loads; otherwise show attaches it. Pricing comes from the
 * ad's eCPM when positive and from the parsed config otherwise, and losses are reported back to
 * the SDK through reportExposureFailed.
 */
package ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import ads.mediation.sdk.model.AdError;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.SplashAdapterBase;

import org.json.JSONObject;

public class KsSplashAdapter extends SplashAdapterBase
        implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {
    /**
     * Null until onSplashScreenAdLoad; getBidPrice and getEcpm call it without a null check, so
     * they need a loaded ad.
     */
    public KsSplashScreenAd splashAd;

    public KsSplashAdapter(Activity activity, SplashAdConfig config, String posId, int fetchDelay) {
        super(activity, config, posId, fetchDelay);
    }

    @Override
    public int getBidPrice() {
        // 有竞价价格时使用竞价价格
        if (splashAd.getECPM() > 0) {
            // Side effect: the configured price is overwritten with the live eCPM, so later reads
            // of price see it, e.g. eCPM 1000 with sharing 0.8 bids 800.
            price = splashAd.getECPM();
            return (int) (splashAd.getECPM() * sharing);
        } else {
            // 否则使用配置的价格
            return price;
        }
    }

    @Override
    public void show(ViewGroup containerView) {
        super.show(containerView);
        // Attaching only happens when the base class has marked a show as requested.
        if (showRequested) {
            if (splashAd != null) {
                View splashView = splashAd.getView(getHostActivity(), this);
                if (container != null) {
                    container.removeAllViews();
                    splashView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(splashView);
                }
            } else {
                // A show with no loaded ad reports error 999987.
                notifyAdError(new AdError(999987, "告渲染失败"));
            }
        }
    }

    @Override
    public void parseConfig(JSONObject extra) {
        super.parseConfig(extra);
        try {
            // A non-numeric "sharing" string makes parseFloat throw, which is swallowed, leaving
            // the previous value; a missing key gives 0.8.
            this.sharing = Float.parseFloat(extra.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            // Splash defaults to a price of 200, lower than the other adapters' 400.
            this.price = extra.optInt("price", 200);
        } catch (Throwable e) {
        }
    }

    @Override
    public int getEcpm() {
        return splashAd.getECPM();
    }

    @Override
    public void reportBidEcpm(){
        if (splashAd != null) {
            // The ad's own eCPM is reported as the bid, with 1L as the second argument.
            splashAd.setBidEcpm(splashAd.getECPM(), 1L);
        }
    }

    @Override
    public void load() {
        super.load();
        loadSplashAd();
    }

    @Override
    public void loadAndShow(ViewGroup containerView) {
        super.loadAndShow(containerView);
        loadSplashAd();
    }

    /**
     * Maps network names for exposure-failure reports: "TT" and "csjbd" give "chuanshanjia", "gdt"
     * gives "guangdiantong", "BD" gives "baidu", anything else "other"; a null name throws
     * NullPointerException.
     */
    public final String mapAdnName(String adnName){
    	return adnName.equals("TT")||adnName.equals("csjbd")?"chuanshanjia":
			adnName.equals("gdt")?"guangdiantong":
			adnName.equals("BD")?"baidu":"other";
    }
    
    /**
     * 请求广告数据
     */
    public final void loadSplashAd() {
        //构建请求场景
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        //发起请求
        if(KsAdSDK.getLoadManager() != null) {
            // posId is parsed with Long.parseLong, so a non-numeric id throws
            // NumberFormatException here.
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene,this);
        } else {
            // A null load manager means the SDK is not ready, reported as error 999988.
            notifyAdError(new AdError(999988, "SDK初始化尚未完成！"));
        }
    }

    @Override
    public void onAdClicked() {
        notifyAdClicked();
    }

    @Override
    public void onAdShowEnd() {
        onSjmAdShowEnd();
    }

    @Override
    public void onAdShowError(int code, String msg) {
        notifyAdError(new AdError(code, msg));
    }

    @Override
    public void onAdShowStart() {
        onSjmAdShowStart();
    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onError(int code, String msg) {
        notifyAdError(new AdError(code, msg));
    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onSkippedAd() {
        onSjmAdSkipped();
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        this.splashAd = ad;
        // Loaded is reported before the view is attached.
        notifyAdLoaded();
        // On the load-into-container path the view is attached now; when a show was requested,
        // show attaches it.
        if(!showRequested){
            View splashView = ad.getView(getHostActivity(), this);
            if (container != null) {
                container.removeAllViews();
                splashView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(splashView);
            }
        }
    }

	@Override
	public void reportExposureFailed(int code, int winEcpm,
			String adnName) {
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        // Without a loaded ad nothing is reported.
        if(splashAd != null) {
            
            // Code 0 sends reason code 3 with an empty reason object; any other code sends reason
            // code 2 with the winning eCPM, network type 2 and the mapped network name.
            if(code == 0) {
                splashAd.reportAdExposureFailed(
                        3,
                        adExposureFailedReason);
            } else {
                adExposureFailedReason.setWinEcpm(winEcpm);
                adExposureFailedReason.setAdnType(2);
                adExposureFailedReason.setAdnName(mapAdnName(adnName));
                splashAd.reportAdExposureFailed(
                      2,
                      adExposureFailedReason);
            }
        }
	}

}
