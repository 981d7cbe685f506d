/*
 * Loads one template banner from the ad SDK into the container held by the base class and passes
 * SDK events on to the base class's onSjm callbacks. load runs only when a container exists.
 * loadBannerAd checks SDK initialization, sizes the slot from the container and requests the ad
 * with this object as listener. onNativeExpressAdLoad keeps the first ad, registers this object
 * for interaction and dislike events and starts rendering, and onRenderSuccess then puts the
 * rendered view into the container. Choosing a dislike reason clears the container and reports
 * dismissal.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.BannerAdBase;
import ad.core.AdError2;
import ad.core.BannerAdConfig;
import ads.mediation.sdk.util.AdUtils;

import java.util.List;

import org.json.JSONObject;

public class BannerExpressAd extends BannerAdBase implements
        TTAdDislike.DislikeInteractionCallback, TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.ExpressAdInteractionListener, AdCallback {

    public static final String LOG_TAG = "b";

    public AdSdkManager adManager;

    public TTNativeExpressAd expressAd;
    public boolean carousel;

    /**
     * Requested template size in dp. applyExtendParams may overwrite both values, and loadBannerAd
     * recomputes them from the container on every load.
     */
    public float adWidth = 600;
    public float adHeight = 300;

    public boolean pendingLoad = false;

    /**
     * Wall-clock time in milliseconds when the last ad list arrived, set just before rendering
     * starts.
     */
    public long loadTime = 0;

    public BannerExpressAd(Activity activity, String codeId, BannerAdConfig config) {
        this(activity, codeId, config, null);
    }

    public BannerExpressAd(Activity activity, String codeId, BannerAdConfig config, ViewGroup container) {
        super(activity, codeId, config, container);
        this.adManager = AdSdkManager.getInstance(activity);
    }

    @Override
    public void load() {
        // Without a container there is nowhere to place the rendered view, so the request is
        // skipped and no callback fires.
        if (adContainer != null) {
            loadBannerAd();
        }
    }

    @Override
    public void onVisibilityChanged(int visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void applyExtendParams(JSONObject extendParams) {
        this.extendParams = extendParams;
        // getInt and getBoolean throw if a key is absent or has the wrong type, and the catch
        // keeps the fields not yet reached: a missing size_h leaves both height and isCarousel
        // unchanged.
        try {
            adWidth = extendParams.getInt("size_w");
            adHeight = extendParams.getInt("size_h");
            carousel = extendParams.getBoolean("isCarousel");
            Log.i(LOG_TAG, "setExtendParams");
        } catch (Exception e) {
        }
    }

    public final void loadBannerAd() {
        // Reports error 999985 and stops when the SDK manager has not finished initializing for
        // this activity.
        if (!adManager.isInitialized(getActivity())) {
            super.onSjmAdError(new AdError2(999985, "SDK初始化尚未完成！"));
            return;
        }

        // A container that has not been laid out reports width 0, so the screen width in dp is
        // used instead.
        adWidth = AdUtils.pxToDp(getActivity(),adContainer.getWidth()) == 0 ? AdUtils.getScreenWidthDp(getActivity()) : AdUtils.pxToDp(getActivity(),adContainer.getWidth());
        adHeight = AdUtils.pxToDp(getActivity(),adContainer.getHeight()) == 0 ? adHeight / 2 : AdUtils.pxToDp(getActivity(),adContainer.getHeight());

        // The height is finally tied to the width at 6.4:1, so the container height does not
        // affect the express size: a 360 dp width gives round(56.25) = 56 dp.
        adHeight = Math.round(adWidth / 6.4F);//按6.4:1的比例关系

        // Only one ad is requested. The express size is in dp, while the image size passes the
        // container's raw pixel dimensions.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(adContainer.getWidth(), adContainer.getHeight())
                .build();
        // Results arrive asynchronously through onNativeExpressAdLoad or onError on this object.
        adManager.ttAdNative.loadBannerExpressAd(slot, this);

    }

    @Override
    public void onError(int code, String message) {
        super.onSjmAdError(new AdError2(code, message));
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The user picked a dislike reason, so the banner view is removed before dismissal is
        // reported.
        adContainer.removeAllViews();
        this.onAdDismissed();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onAdClicked(View view, int type) {
        this.onSjmAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        this.onSjmAdShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        super.onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // 在渲染成功的回调时展示广告
        View adView = expressAd.getExpressAdView();
        // render is only started from onNativeExpressAdLoad after expressAd is assigned. The check
        // guards against a null view from the SDK and a missing container.
        if (adView != null && adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is reported as error 99879.
        if (ads != null && ads.size() != 0) {
            // Loaded is reported before rendering, so a listener can see loaded and then still get
            // an error through onRenderFail.
            this.onSjmAdLoaded();
            this.expressAd = ads.get(0);
            // slideInterval is taken as seconds with a minimum of 3 and converted to milliseconds:
            // 2 becomes 3000 and 10 becomes 10000.
            this.expressAd.setSlideIntervalTime((slideInterval < 3 ? 3 : slideInterval) * 1000);

            this.expressAd.setExpressInteractionListener(this);
            // Registers this object for dislike selection, which leads to onSelected.
            this.expressAd.setDislikeCallback(getActivity(), this);
            this.loadTime = System.currentTimeMillis();
            this.expressAd.render();
            if (this.expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            }
        } else {
            super.onSjmAdError(new AdError2(99879,"没有拉取到告"));
        }
    }

}
