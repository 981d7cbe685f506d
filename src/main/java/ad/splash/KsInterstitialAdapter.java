/*
 * Adapts a kwad SDK interstitial ad to the InterstitialAdBase2 class. loadAd drops any held ad and
 * requests a new one for the numeric codeId; onInterstitialAdLoad keeps the first ad and reports
 * the load. showAd plays that ad at most once per load, and tells the base when no ad is held or
 * when it was already shown. Sound follows the base's muted flag, and both closing and skipping
 * become an interstitial close for the base; pricing uses shareRate and bidPrice from parseConfig,
 * with the ad's eCPM once known.
 */
package ad.splash;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import java.util.List;

import org.json.JSONObject;

public class KsInterstitialAdapter extends InterstitialAdBase2 implements KsInterstitialAd.AdInteractionListener, KsLoadManager.InterstitialAdListener {

    /**
     * Holds the simple name of InterstitialAdBase2, not of this class.
     */
    public static final String TAG = InterstitialAdBase2.class.getSimpleName();
    public KsInterstitialAd interstitialAd;
    /**
     * Guards showAd: true after one show, false again after loadAd.
     */
    public boolean shown;

    public KsInterstitialAdapter(Activity activity, String codeId, AdInterstitialListener listener) {
        super(activity,codeId,listener);
    }

    @Override
    public void reportExposureFailed(int code, int price, String winAdnId) {
        AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
        if(null != interstitialAd) {
            // Code 0 sends reason 3 with an empty reason object; other codes add the winner's
            // price, network type 2 and mapped name and send reason 2.
            if (code == 0) {
                interstitialAd.reportAdExposureFailed(3, exposureFailedReason);
            } else {
                exposureFailedReason.setWinEcpm(price);
                exposureFailedReason.setAdnType(2);
                exposureFailedReason.setAdnName(getAdnName(winAdnId));
                interstitialAd.reportAdExposureFailed(2, exposureFailedReason);
            }
        }
    }

    public final String getAdnName(String winAdnId) {
        String adnName = "other";
        if ((winAdnId.equals("TT")) || (winAdnId.equals("csjbd"))) {
            adnName = "chuanshanjia";
        } else if (winAdnId.equals("BD")) {
            adnName = "baidu";
        } else if (winAdnId.equals("gdt")) {
            adnName = "guangdiantong";
        }

        return adnName;
    }

    @Override
    public void parseConfig(JSONObject jsonObj)
    {
        super.parseConfig(jsonObj);
        try
        {
            shareRate = Float.parseFloat(jsonObj.optString("sharing", "0.8"));
        }catch (Throwable e){}

        try
        {
            bidPrice = jsonObj.optInt("price", 200);
        }catch (Throwable e){}
    }
    @Override
    public int getEcpmPrice() {
        // eCPM 1000 with shareRate 0.8 returns 800 and stores 1000 in bidPrice; eCPM 0 returns
        // bidPrice, 200 by default or the last positive eCPM.
        if(interstitialAd.getECPM()>0) {
            bidPrice = interstitialAd.getECPM();
            return (int)(interstitialAd.getECPM() * shareRate);
        }
        return bidPrice;
    }
    @Override
    public int getEcpm() {
        return interstitialAd.getECPM();
    }

    @Override
    public void sendBidEcpm() {
        if (null != interstitialAd) {
            interstitialAd.setBidEcpm(interstitialAd.getECPM(), 1);
        }
    }

    @Override
    public void showAd() {
        if(null != interstitialAd)
        {
            // A second showAd on the same load goes to notifyAlreadyShown instead of playing
            // again.
            if(!shown)
            {
                showInterstitialAd();
                // shown is set after showInterstitialAd returns, whether or not playback could
                // start.
                shown = true;
            }
            else{
                notifyAlreadyShown();
            }
        }
        else{
            notifyNotReady();
        }
    }

    @Override
    public void loadAd()
    {
        loadInterstitialAd();
        // Resetting shown here lets each new load be shown once.
        shown = false;
    }

    public final void loadInterstitialAd() {
        // Dropping the old ad first means showAd reports not-ready until the new load succeeds,
        // and a failed load leaves no ad held.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId))
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, this);
    }

    public final void showInterstitialAd() {
        // Sound is on exactly when the base's muted flag is false.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(!muted)
                .build();
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(this);
            interstitialAd.showInterstitialAd(getActivity(), videoPlayConfig);
        } else {
            // Reached only when no ad is held; showAd already checks this, so error 40003 comes
            // from direct calls.
            onSjmAdError(new AdError2(40003, "暂可用插屏告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public void onError(int code, String msg) {
        onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
        // A null or empty list is reported as an error, and interstitialAd stays null.
        if ((adList != null) && (adList.size() > 0)) {
            interstitialAd = adList.get(0);
            onSjmAdLoaded();
        } else {
            onSjmAdError(new AdError2(90000, "告数据为空"));
        }

    }

    @Override
    public void onAdClicked() {
        super.onSjmAdClicked();
    }

    @Override
    public void onPageDismiss() {

    }

    @Override
    public void onAdShow() {
        super.onSjmAdShow();
    }

    @Override
    public void onAdClosed() {
        // A close from the SDK ends in onInterstitialClose.
        super.onInterstitialClose();
    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int code, int errorType) {
    }

    @Override
    public void onSkippedAd() {
        // Skipping is reported to the base the same way as closing.
        super.onInterstitialClose();
    }

    @Override
    public void onRequestResult(int i) {

    }

}
