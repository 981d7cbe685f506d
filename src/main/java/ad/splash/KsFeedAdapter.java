/*
 * Adapts a kwad SDK feed ad to the banner base class. loadAd requests one ad through the SDK's
 * load manager; a loaded ad is stored in feedAd, reported to the base, and placed into adContainer
 * unless manualShow is set. Pricing reads the ad's eCPM together with the sharing ratio and floor
 * price that parseConfig reads from JSON, and the two reporting methods send bid results back to
 * the SDK. getEcpmPrice, getEcpm and showAd read feedAd without a null check, so they need a prior
 * successful load.
 */
package ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import ads.mediation.sdk.base.BannerAdBase;
import ad.core.AdError2;
import ad.core.BannerAdConfig;

import java.util.List;

import org.json.JSONObject;

public class KsFeedAdapter extends BannerAdBase implements KsFeedAd.AdInteractionListener, KsLoadManager.FeedAdListener {

    public KsFeedAd feedAd;
    /**
     * Set to true when loadFeedAd starts a request; this class never sets it back.
     */
    public boolean loading;
    public KsFeedAdapter(Activity activity, String codeId, BannerAdConfig listener) {
        super(activity,codeId,listener);
    }
    public KsFeedAdapter(Activity activity, String codeId, BannerAdConfig listener, ViewGroup adContainer) {
        super(activity,codeId,listener,adContainer);
    }

    /**
     * Requests exactly one ad. Results arrive in onFeedAdLoad or onError; a non-numeric codeId or a
     * failing request is reported as an error at once.
     */
    public final void loadFeedAd() {
        loading = true;
        try{
            //codeId 不是数字时报错，不发起请求
            KsScene scene = new KsScene.Builder(Long.parseLong(codeId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadFeedAd(scene, this);
        }catch (Exception e){
            // Any exception from parsing or from the request call reaches the base as error 999995
            // carrying the exception text, so callers get an error callback instead of a throw.
            super.onSjmAdError(new AdError2(999995, e.toString()));
        }
    }

    /**
     * Does nothing before an ad has loaded. Code 0 sends reason 3 with an empty reason object; any
     * other code fills in the winner's price, network type 2 and the mapped network name, then
     * sends reason 2.
     */
    @Override
    public void reportExposureFailed(int code, int price, String winAdnId) {
        AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
        if(null != feedAd) {
            if (code == 0) {
                feedAd.reportAdExposureFailed(3, exposureFailedReason);
            } else {
                exposureFailedReason.setWinEcpm(price);
                exposureFailedReason.setAdnType(2);
                exposureFailedReason.setAdnName(getAdnName(winAdnId));
                feedAd.reportAdExposureFailed(2, exposureFailedReason);
            }
        }
    }

    /**
     * Defaults to "other" for any id not matched; equals is called on winAdnId itself, so a null
     * id throws.
     */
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
            // A missing "sharing" key gives 0.8; a value that will not parse throws, and the empty
            // catch keeps the earlier ratio.
            sharingRatio = Float.parseFloat(jsonObj.optString("sharing", "0.8"));
        }catch (Throwable e){}

        try
        {
            // optInt gives 200 when "price" is missing or not a number.
            floorPrice = jsonObj.optInt("price", 200);
        }catch (Throwable e){}
    }
    @Override
    public int getEcpmPrice() {
        // A positive eCPM also replaces floorPrice, and the bid is eCPM times the ratio,
        // truncated: eCPM 1000 with ratio 0.8 returns 800. With eCPM 0 the stored floorPrice is
        // returned, e.g. 200 from the default config, or the last positive eCPM seen.
        if(feedAd.getECPM()>0) {
            floorPrice = feedAd.getECPM();
            return (int)(feedAd.getECPM() * sharingRatio);
        }
        return floorPrice;
    }
    @Override
    public int getEcpm() {
        return feedAd.getECPM();
    }
    @Override
    public void sendBidEcpm() {
        if (null != feedAd) {
            // Reports the ad's own eCPM back to the SDK as the bid value.
            feedAd.setBidEcpm(feedAd.getECPM(), 1);
        }
    }
    @Override
    public void loadAd() {
        loadFeedAd();
    }

    @Override
    public void showAd() {
        // When the SDK returns no view, the container is left as it was.
        View mExpressView = feedAd.getFeedView(getActivity());
        if (mExpressView != null) {
            //清除之前的广告view
            adContainer.removeAllViews();
            adContainer.addView(mExpressView);
        }
    }

    @Override
    public void onDislikeClicked() {
        // Acts only while the container holds a view, so a second dislike after removal does not
        // call onAdClose again.
        if (null != adContainer && (adContainer.getChildCount() > 0)) {
            adContainer.removeAllViews();
            //模板信息流：在用户点击不喜欢的原因后，移除广告创意
            adContainer.setVisibility(View.GONE);
            onAdClose();
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onError(int code, String msg) {
        super.onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        // A null or empty result becomes error 90000, and feedAd keeps whatever it held before.
        if (list == null || list.isEmpty()) {
            super.onSjmAdError(new AdError2(90000, "告数据为空"));
            return;
        }
        // Makes the container visible again, since onDislikeClicked hides it with GONE.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Only the first ad is used.
        feedAd = list.get(0);
        // The base hears of the load before the interaction listener is set and before the view is
        // attached.
        super.onSjmAdLoaded();
        feedAd.setAdInteractionListener(this);
        //未要求手动展示时，加载后直接绑定视图
        if(!manualShow)
        {
            showAd();
        }
    }

    @Override
    public void onAdClicked() {
        super.onSjmAdClicked();
    }

    @Override
    public void onAdShow() {
        super.onSjmAdShow();
    }


}
