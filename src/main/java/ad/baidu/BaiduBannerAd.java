/*
 * Places a Baidu banner view into the container given at construction and turns the SDK's listener
 * events into the base class notifications. load builds the view only when a container exists.
 * setExtendParams can replace the width and height ratios that addAdView uses to size the banner,
 * so it has to run before load to take effect. Ready maps to loaded, and show, click and close map
 * to their notifications. A failure becomes code 10000 with the SDK's reason text.
 */
package ad.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;

import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.BannerAdBase;
import ad.core.AdError2;
import ad.core.BannerAdConfig;

import org.json.JSONObject;

public class BaiduBannerAd extends BannerAdBase implements AdViewListener, AdCallback {
    public static final String TAG = "a";
    /**
     * The default ratio is 20:3, so the banner height is three twentieths of its width unless
     * extend params override it.
     */
    public float widthRatio = 20.0f;
    public float heightRatio = 3.0f;

    public BaiduBannerAd(Activity activity, String posId, BannerAdConfig adConfig) {
        this(activity, posId, adConfig, null);
    }

    public BaiduBannerAd(Activity activity, String posId, BannerAdConfig adConfig, ViewGroup adContainer) {
        super(activity, posId, adConfig, adContainer);
    }

    @Override
    public void load() {
        // With no container, load neither builds a view nor fires any listener callback.
        if (adContainer != null) {
            addAdView();
        }
    }

    @Override
    public void setDuration(int refresh) {
        super.setDuration(refresh);
    }

    @Override
    public void setExtendParams(JSONObject extra) {
        // params is stored even when the size keys below are absent or unreadable.
        params = extra;
        try {
            // getInt throws when a key is missing or not numeric, and the catch swallows it. If
            // size_w parses but size_h does not, only widthRatio changes and heightRatio keeps its
            // old value.
            widthRatio = params.getInt("size_w");
            heightRatio = params.getInt("size_h");

            Log.i(TAG,"setExtendParams");
        } catch (Exception e) {
        }
    }

    public final void addAdView() {
        AdView adView = new AdView(getAdActivity(), posId);
        adView.setListener(this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)getAdActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The smaller display dimension is taken, so the banner gets the portrait width even when
        // the device is in landscape.
        int screenWidth = Math.min(outMetrics.widthPixels ,  outMetrics.heightPixels);
        // Example with the default ratios on a 1080 px wide screen: 3 / 20 * 1080 = 162 px high.
        // The cast truncates any fraction.
        int bannerHeight = (int) (heightRatio/widthRatio * screenWidth);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, bannerHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adContainer.addView(adView, params);

    }


    @Override
    public void onAdSwitch() {
    }

    @Override
    public void onAdShow(JSONObject json) {
        onSjmAdShow();
    }

    @Override
    public void onAdReady(AdView adView) {
        onSjmAdLoaded();
    }

    @Override
    public void onAdFailed(String reason) {
        // Baidu reports only a reason string here, so a fixed code of 10000 is attached.
        onSjmAdError(new AdError2(10000, reason));
    }

    @Override
    public void onAdClick(JSONObject json) {
        onSjmAdClicked();
    }

    @Override
    public void onAdClose(JSONObject json) {
        notifyClosed();
    }

}
