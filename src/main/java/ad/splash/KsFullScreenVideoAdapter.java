/*
 * Adapts a kwad SDK full-screen video ad to the interstitial base class. loadAd requests an ad for
 * the numeric codeId; onFullScreenVideoAdLoad keeps the first ad of the result and tells the base
 * it has loaded and then cached. showAd plays the ad only when the SDK reports it enabled, and
 * otherwise tells the base it is not ready. Playback callbacks map onto the base's show, click,
 * complete, close and error events, and pricing combines the ad's eCPM with the sharing ratio and
 * floor price from parseConfig.
 */
package ad.splash;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import ads.mediation.sdk.base.InterstitialAdBase;
import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

import java.util.List;

import org.json.JSONObject;

public class KsFullScreenVideoAdapter extends InterstitialAdBase implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener, KsLoadManager.FullScreenVideoAdListener {

    public KsFullScreenVideoAd fullScreenAd;
    /**
     * Set to true once showAd starts playback; loadAd clears it.
     */
    public boolean shown;

    public KsFullScreenVideoAdapter(Activity activity, String codeId, InterstitialAdConfig listener) {
        super(activity,codeId,listener);
    }

    @Override
    public void reportExposureFailed(int code, int price, String winAdnId) {
        AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
        if(null != fullScreenAd) {
            // Code 0 sends reason 3 with an empty reason object; any other code adds the winner's
            // price, network type 2 and the mapped network name and sends reason 2. Nothing is
            // sent before an ad loads.
            if (code == 0) {
                fullScreenAd.reportAdExposureFailed(3, exposureFailedReason);
            } else {
                exposureFailedReason.setWinEcpm(price);
                exposureFailedReason.setAdnType(2);
                exposureFailedReason.setAdnName(getAdnName(winAdnId));
                fullScreenAd.reportAdExposureFailed(2, exposureFailedReason);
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
            // A missing "sharing" gives 0.8 and an unparsable one keeps the earlier ratio; a
            // missing or non-numeric "price" gives 200.
            sharingRatio = Float.parseFloat(jsonObj.optString("sharing", "0.8"));
        }catch (Throwable e){}

        try
        {
            floorPrice = jsonObj.optInt("price", 200);
        }catch (Throwable e){}
    }
    @Override
    public int getEcpmPrice() {
        // eCPM 500 with ratio 0.8 returns 400 and stores 500 as floorPrice; eCPM 0 returns the
        // stored floorPrice. fullScreenAd must already be loaded.
        if(fullScreenAd.getECPM()>0) {
            floorPrice = fullScreenAd.getECPM();
            return (int)(fullScreenAd.getECPM() * sharingRatio);
        }
        return floorPrice;
    }

    @Override
    public int getEcpm() {
        return fullScreenAd.getECPM();
    }
    @Override
    public void sendBidEcpm() {
        if (null != fullScreenAd) {
            fullScreenAd.setBidEcpm(fullScreenAd.getECPM(), 1);
        }
    }

    @Override
    public void showAd() {
        if(null != fullScreenAd)
        {
            // An ad that is held but not enabled is handled like a missing ad: the base gets
            // notifyNotReady and nothing plays.
            if(fullScreenAd.isAdEnable())
            {
                fullScreenAd.setFullScreenVideoAdInteractionListener(this);
                // The listener is attached right before playback so this show's callbacks reach
                // this adapter.
                fullScreenAd.showFullScreenVideoAd(getActivity(),null);
                shown = true;
            }
            else
            {
                notifyNotReady();
            }
        }
        else{
            notifyNotReady();
        }
    }

    @Override
    public void loadAd()
    {
        loadFullScreenAd();
        // shown is cleared after the request call returns.
        shown = false;
    }

    public final void loadFullScreenAd() {
        // A non-numeric codeId throws NumberFormatException here; this method does not catch it.
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, this);
    }

    @Override
    public void onError(int code, String msg) {
        super.onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // Only the first ad is kept; a null or empty list becomes error 90000, and fullScreenAd
        // keeps any earlier ad.
        if (adList != null && adList.size() > 0) {
            fullScreenAd = adList.get(0);
            // onFullScreenLoaded only forwards to onSjmAdLoaded, so the base sees the loaded event
            // before the cached event.
            onFullScreenLoaded(this);
            super.onVideoCached();
        } else {
            super.onSjmAdError(new AdError2(90000, "告数据为空"));
        }
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

    }

    @Override
    public void onAdClicked() {
        super.onSjmAdClicked();
    }

    @Override
    public void onPageDismiss() {
        super.onVideoClose();
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoPlayEnd() {
        super.onVideoComplete();
    }

    @Override
    public void onVideoPlayError(int code, int errorType) {
        // The error type becomes the message text, e.g. type 3 gives "3".
        super.onSjmAdError(new AdError2(code, errorType + ""));
    }

    @Override
    public void onVideoPlayStart() {
        // Show is reported when playback starts, not when the page opens.
        super.onSjmAdShow();
    }

    public static void onFullScreenLoaded(KsFullScreenVideoAdapter adapter) {
        adapter.onSjmAdLoaded();
    }
}
