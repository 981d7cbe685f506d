/*
 * Banner adapter over the WindMill SDK, where each instance owns one WMBannerView and listens to
 * it. loadAd requests a banner for slotId. Once it loads, the view goes into the container at
 * once, unless deferRender is set, in which case showAd places it. The eCPM of the last shown ad
 * drives the bid price, with the extension's price and sharing ratio as fallbacks. Closing the
 * banner empties the container before the base close handling runs.
 */
package ad.windmill.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import ads.mediation.sdk.base.BannerAdBase;
import ad.core.AdError2;
import ad.core.BannerAdConfig;

import org.json.JSONObject;

public class WindMillBannerAd extends BannerAdBase implements WMBannerAdListener {

    public WMBannerView bannerView;
    public AdInfo lastAdInfo;


    //构造
    public WindMillBannerAd(Activity activity, String placementId, BannerAdConfig config) {
        super(activity, placementId, config);
        bannerView = new WMBannerView(activity);
        bannerView.setAdListener(WindMillBannerAd.this);
    }

    //构造带ViewGroup
    public WindMillBannerAd(Activity activity, String placementId, BannerAdConfig config, ViewGroup bannerContainer) {
        super(activity, placementId, config, bannerContainer);
        bannerView = new WMBannerView(activity);
        bannerView.setAdListener(WindMillBannerAd.this);
    }

    @Override
    public void handleBidResult(int level, int errorCode, String errorMsg) {

    }

    //读取Extension
    @Override
    public void readExtension(JSONObject ext) {
        // Reads "sharing" as a string parsed to float (default "0.8") and "price" via optInt
        // (default 400). Non-numeric sharing text makes parseFloat throw, which is caught, so the
        // old ratio is kept.
        super.readExtension(ext);
        try {
            sharing = Float.parseFloat(ext.optString("sharing", "0.8"));
        } catch (Throwable e2) {

        }
        try {
            price = ext.optInt("price", 400);
        } catch (Throwable e2) {

        }
    }

    /**
     * Overwrites price with the last shown ad's eCPM when it parses, then returns price × sharing
     * truncated. For example, eCPM "500" with sharing 0.8 gives 400, while no eCPM with the
     * defaults gives 400 × 0.8 = 320.
     */
    @Override
    public int getSharedPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                price = Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return (int) (price * sharing);
    }

    /**
     * Prefers the last shown ad's eCPM without storing it; an empty or unparsable value falls back
     * to price.
     */
    @Override
    public int getPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                return Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return price;
    }

    @Override
    public void destroyAd() {
        if (null != bannerView) {
            bannerView.destroy();
        }
    }

    @Override
    public void loadAd() {
        super.loadAd();
        bannerView.setAutoAnimation(true);
        bannerView.loadAd(new WMBannerAdRequest(this.slotId, "", null));
    }

    @Override
    public void setAdWidth(int width) {
        super.setAdWidth(width);
    }

    /**
     * In non-deferred mode, setting a container renders at once; before a load this does nothing,
     * because renderBanner waits for the view to be ready.
     */
    @Override
    public void setAdContainer(ViewGroup container) {
        super.setAdContainer(container);
        if (!deferRender) {
            renderBanner();
        }
    }

    @Override
    public void showAd() {
        if (deferRender) {
            renderBanner();
        }
    }

    @Override
    public void onAdLoadSuccess(String s) {
        onSjmAdLoaded();
        if (!deferRender) {
            renderBanner();
        }

    }

    @Override
    public void onAdLoadError(WindMillError windMillError, String s) {
         onSjmAdError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    @Override
    public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
    }

    @Override
    public void onAdAutoRefreshed(AdInfo adInfo) {

    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        this.lastAdInfo = adInfo;
        onSjmAdShow();
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        onSjmAdClicked();
    }

    /**
     * The container is emptied here because renderBanner put the banner view into it.
     */
    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (null != bannerContainer) {
            bannerContainer.removeAllViews();
        }
        super.onBannerClosed();
    }



    /**
     * The container is cleared and bannerView is taken from its old parent first, because adding
     * a view that still has a parent throws.
     */
    public final void renderBanner() {
        // Does nothing until the view is ready and a container is set, so it can be called from
        // the load, container and show paths alike.
        if (null != bannerView && bannerView.isReady()) {
            if (null != bannerContainer) {
                bannerContainer.removeAllViews();
                if (null != bannerView) {
                    if (bannerView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    }
                    bannerContainer.addView(bannerView);
                }
            }
        }
    }
}
