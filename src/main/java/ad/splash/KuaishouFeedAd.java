/*
 * Adapts a single feed ad from KsAdSDK to the NativeAdBase callbacks. load runs loadAd, which
 * builds a one-ad scene from the numeric posId and sends it to the SDK. onFeedAdLoad keeps the
 * first ad and reports it loaded, then bindFeedView puts its view into the container with this
 * object as the interaction listener, unless the request was cancelled. The SDK's click, show and
 * dislike callbacks are forwarded to the base class, and the pricing methods read the stored ad's
 * ECPM.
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

import ads.mediation.sdk.base.NativeAdBase;
import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;

import java.util.List;

import org.json.JSONObject;

public class KuaishouFeedAd extends NativeAdBase implements KsFeedAd.AdInteractionListener, KsLoadManager.FeedAdListener {
    /**
     * Set by onFeedAdLoad; it stays null until a load delivers at least one ad.
     */
    public KsFeedAd feedAd;
    public boolean requested = false;

    public KuaishouFeedAd(Activity activity, String posId, NativeAdConfig adNativeConfig, ViewGroup container) {
        super(activity, posId, adNativeConfig, container);
    }

    @Override
    public void parseConfig(JSONObject jsonObject) {
        super.parseConfig(jsonObject);

        try {
            // sharing is read as a string and then parsed, so "0.7" gives 0.7; a value that fails
            // to parse is caught and shareRatio keeps its earlier value.
            shareRatio = Float.parseFloat(jsonObject.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            price = jsonObject.optInt("price", 200);
        } catch (Throwable e1) {
        }
    }


    @Override
    public int getEcpmPrice() {
        // A positive SDK ECPM replaces price and is scaled by shareRatio, so ECPM 500 with ratio
        // 0.8 gives 400. Otherwise the configured price comes back unscaled, 200 by default.
        if (feedAd.getECPM() > 0) {
            price = feedAd.getECPM();
            return (int) (price * shareRatio);
        }
        return price;
    }

    @Override
    public int getEcpm() {
        return  feedAd.getECPM();
    }

    @Override
    public void sendBidEcpm() {
        if(feedAd!=null) {
            feedAd.setBidEcpm(feedAd.getECPM(), 1L);
        }
    }


    @Override
    public void reportExposureFailed(int reason, int ecpm, String winAdnId) {
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        if (feedAd != null) {
        // reason 0 sends code 3 with an empty reason object; any other value first fills in the
        // winning ecpm, adn type 2 and the name from mapAdnName, then sends code 2.
        if (reason == 0) {
            feedAd.reportAdExposureFailed(3, adExposureFailedReason);
        } else {
            adExposureFailedReason.setWinEcpm(ecpm);
            adExposureFailedReason.setAdnType(2);
            adExposureFailedReason.setAdnName(mapAdnName(winAdnId));
            feedAd.reportAdExposureFailed(2, adExposureFailedReason);
        }
    }
    }

    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public void load() {
        loadAd();
    }

    @Override
    public void bindFeedView() {
        feedAd.setAdInteractionListener(this);
        // Old children are removed only when the SDK returns a view, so a null view leaves the
        // container as it was.
        View feedView=feedAd.getFeedView(getActivity());

        if(feedView!=null){
            container.removeAllViews();
            container.addView(feedView);
        }

    }

    @Override
    public void onAdClicked() {
        onSjmAdClicked();
    }

    @Override
    public void onAdShow() {
        onSjmAdShow();
    }

    @Override
    public void onDislikeClicked() {
        // Acts only while a feed view is shown; a second dislike on the emptied container does
        // nothing.
        if(container!=null&&container.getChildCount()>0){
            container.removeAllViews();
            container.setVisibility(View.GONE);
            hideAd();
        }

    }


    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }


    public final void loadAd() {
        requested = true;
        try {
            // A posId that isn't a number makes parseLong throw, and the catch turns that into an
            // AdError2 carrying the exception text.
            KsScene scene = new KsScene.Builder(Long.parseLong(posId))
                    .adNum(1)
                    .build();

            KsAdSDK.getLoadManager().loadFeedAd(scene, this);
        } catch (Exception e) {
            onSjmAdError(new AdError2(999995, e.toString()));
        }

    }

    @Override
    public void onError(int code, String msg) {
        onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> datas) {
        if (datas == null || datas.isEmpty()) {
            onSjmAdError(new AdError2(90000, "告数据为空"));
            return;
        }
        // onDislikeClicked leaves the container GONE, so it is made visible again before a new ad
        // is bound into it.
        if(container.getVisibility()!=View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        feedAd=datas.get(0);
        onSjmAdLoaded();
        // onSjmAdLoaded has already run either way; after a cancel only the view binding is
        // skipped.
        if (!cancelled) {
            bindFeedView();
        }
    }

    /**
     * winAdnId must be non-null. Unknown names map to "other".
     */
    public final String mapAdnName(String winAdnId) {
        String adnName = "other";
        // Matching is exact and case-sensitive, so "gdt" maps to "guangdiantong" while "GDT" maps
        // to "other".
        if (winAdnId.equals("TT") || winAdnId.equals("csjbd")) {
            adnName = "chuanshanjia";
        } else if (winAdnId.equals("gdt")) {
            adnName = "guangdiantong";
        } else if (winAdnId.equals("BD")) {
            adnName = "baidu";
        }
        return adnName;
    }

}
