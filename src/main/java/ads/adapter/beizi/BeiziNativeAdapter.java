/*
 * Loads a Beizi native ad sized from the slot's ad size and puts the returned view in the
 * container. load goes through requestAd, which settles the width and height and asks the SDK for
 * an ad. onAdLoaded then stores the view, clears the container and adds the view, unless manualAdd
 * is set; in that case the caller adds it later with addAdViewToContainer. Prices come only from
 * config, and the bid report methods send nothing.
 */
package ads.adapter.beizi;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;

import ads.mediation.sdk.base.NativeAdBase;
import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;

import org.json.JSONObject;

/**
 * Beizi - 原生广告
 */
public class BeiziNativeAdapter extends NativeAdBase implements NativeAdListener {

    public NativeAd nativeAd;
    public View adView;
    public boolean loading;

    public int adWidth = 0;
    public int adHeight = 0;

    public BeiziNativeAdapter(Activity activity, String placementId, NativeAdConfig slotConfig, ViewGroup containerView) {
        super(activity, placementId, slotConfig, containerView);
        if (nativeAd==null) {
            nativeAd = new NativeAd(getContext(), placementId, this, 5000L, 1);
        }
    }

    @Override
    public void applyConfig(JSONObject config) {
        super.applyConfig(config);
        try {
            // A missing sharing key gives 0.8 and a missing price gives 400. A sharing value that
            // is not a number leaves sharingRate unchanged.
            sharingRate = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable e) {

        }
        try {
            price = config.optInt("price", 400);
        } catch (Throwable e) {

        }
    }

    @Override
    public int getBidPrice() {
        // With the default config, 400 at 0.8 bids 320.
        return (int) (price * sharingRate);
    }

    @Override
    public void reportBidSuccess() {
    }

    @Override
    public int getEcpmPrice() {
        return price;
    }

    @Override
    public void reportBidFail(int ecpm, int adn, String winId) {
    }

    @Override
    public void applyAdSize(AdSize adSize) {
        super.applyAdSize(adSize);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        this.visible = visible;
    }

    @Override
    public void load() {
        requestAd();
    }

    @Override
    public void addAdViewToContainer() {
        super.addAdViewToContainer();
        if (container != null) {
            container.addView(adView);
        }
    }

    public final void requestAd() {
        loading = false;
        // Only positive values overwrite the fields, so a zero or absent size keeps the size from
        // an earlier request.
        if (adSize != null) {
            if (adSize.getWidth()>0) {
                adWidth = adSize.getWidth();
            }
            if (adSize.getHeight()>0) {
                adHeight = adSize.getHeight();
            }
        }
        // 未指定宽度时使用屏幕宽度(dp)
        if (adWidth==0) {
            // Only the width falls back; a height of 0 is passed to the SDK as 0.
            adWidth = getScreenWidthDp(getContext());
        }
        nativeAd.loadAd(adWidth, adHeight);
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Divides pixels by density and rounds to the nearest whole number. For example, 1080 px
        // at density 2.75 gives 392.7 + 0.5, truncated to 393.
        return (int) ((displayMetrics.widthPixels / displayMetrics.density) + 0.5f);
    }

    @Override
    public void onAdClick() {
        onSjmAdClicked();
    }

    @Override
    public void onAdClosed(View view) {
        // Acts only while the container holds views, so a repeat close finds it empty and sends no
        // second notification until a new ad is added.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            notifyAdClosed();
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(int errorCode) {
        onSjmAdError(new AdError2(errorCode, "" + errorCode));
    }

    @Override
    public void onAdLoaded(View view) {
        adView = view;
        // Like the close and add paths, this allows a null container.
        if (container != null && container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Old views are removed first, so the container holds only the latest ad.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
        onSjmAdLoaded();
        // With manualAdd set, the view stays in adView for the caller to add.
        if (!manualAdd) {
            addAdViewToContainer();
        }
    }

    @Override
    public void onAdShown() {
        onSjmAdShow();
    }
}
