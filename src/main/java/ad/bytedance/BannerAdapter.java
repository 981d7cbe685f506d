/*
 * Adapts a ByteDance banner express ad into the mediation banner base, sizing it from the host
 * container and drawing it into that container. load starts a request only when a container
 * exists, and the request needs the SDK manager to be initialized first. The SDK then calls back
 * onNativeExpressAdLoad, which keeps the first ad, wires this object as its interaction and
 * dislike listener, and starts rendering. onRenderSuccess swaps the rendered view into the
 * container, and a dislike selection empties it and reports a close.
 */
package ad.bytedance;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.mediation.sdk.model.AdError;
import ad.core.BannerAdConfig;
import ad.mediation.adapter.AdSdkManager;
import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.BannerAdBase;
import ads.mediation.sdk.util.AdUtils;

import java.util.List;

import org.json.JSONObject;

public class BannerAdapter extends BannerAdBase implements TTAdDislike.DislikeInteractionCallback,
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener, AdCallback {
    public final static String TAG = "a";
    public AdSdkManager adManager;
    public TTNativeExpressAd ttNativeExpressAd;
    /**
     * Read from the "isCarousel" extension key in setExtendParams.
     */
    public boolean carousel;//是否轮播

    // Banner默认尺寸
    public float bannerWidth = 600f, bannerHeight = 300f;
    /**
     * Default 600x300 values only hold until setExtendParams or loadBannerAd overwrites them.
     */
    public boolean adLoaded = false;
    // 广告加载时间戳
    public long loadTimestamp = 0;

    public BannerAdapter(Activity context, String codeInfo, BannerAdConfig config) {
        this(context, codeInfo, config, null);
    }

    public BannerAdapter(Activity context, String codeInfo, BannerAdConfig config,
                         ViewGroup container) {
        super(context, codeInfo, config, container);
        adManager = AdSdkManager.getInstance(context);
    }

    @Override
    public void load() {
        // With no container there is nowhere to put the ad, so nothing is requested and no error
        // is reported.
        if (container != null) {
            loadBannerAd();
        }
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
    }

    @Override
    public void setExtendParams(JSONObject extra) {
        this.extendParams = extra;
        // getInt and getBoolean throw on a missing or mistyped key, and the catch swallows it, so
        // only the fields read before the failing key change; e.g. size_w present but size_h
        // missing updates width alone.
        try {
            this.bannerWidth = extendParams.getInt("size_w");
            this.bannerHeight = extendParams.getInt("size_h");
            this.carousel = extendParams.getBoolean("isCarousel");
            Log.i(TAG, "setExtendParams");
        } catch (Exception e) {
        }
    }

    public final void loadBannerAd() {
        // Without an initialized SDK, error 999985 is reported and no request is sent.
        if (!adManager.isInitialized(getActivity())) {
            onSjmAdError(new AdError(999985, "SDK初始化尚未完成！"));
            return;
        }

        // 容器尺寸为0时，宽度取屏幕宽度，高度减半
        bannerWidth = AdUtils.pxToDp(getActivity(), container.getWidth()) == 0 ? AdUtils.getScreenWidthDp(getActivity()) : AdUtils.pxToDp(getActivity(), container.getWidth());
        bannerHeight = AdUtils.pxToDp(getActivity(), container.getHeight()) == 0 ? bannerHeight / 2 : AdUtils.pxToDp(getActivity(), container.getHeight());
        // Final height is always the width divided by 6.4 and rounded, e.g. a 360dp wide container
        // gives 360 / 6.4 = 56.25, so 56dp.
        bannerHeight = Math.round(bannerWidth / 6.4f);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(bannerWidth, bannerHeight)
                .setImageAcceptedSize(container.getWidth(), container.getHeight())
                .build();

        // The result arrives asynchronously through onError or onNativeExpressAdLoad on this
        // object.
        adManager.adNative.loadBannerExpressAd(adSlot, this);
    }

    @Override
    public void onAdClicked(View view, int type) {
        onSjmAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        onSjmAdShow();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int code, String msg) {
        onSjmAdError(new AdError(code, msg));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty or null list is treated as a failure with code 99879 and nothing is kept.
        if (list == null || list.size() == 0) {
            onSjmAdError(new AdError(99879, "没有拉取到告"));
            return;
        }
        // Loaded is reported before rendering, so the view may not yet be in the container when
        // listeners hear it.
        onSjmAdLoaded();
        ttNativeExpressAd = list.get(0);
        // Interval is in seconds and converted to milliseconds with a floor of 3, e.g. 0 gives
        // 3000 and 5 gives 5000.
        ttNativeExpressAd.setSlideIntervalTime(slideInterval < 3 ? 3 * 1000 : slideInterval * 1000);
        ttNativeExpressAd.setExpressInteractionListener(this);
        ttNativeExpressAd.setDislikeCallback(getActivity(), this);
        loadTimestamp = System.currentTimeMillis();
        // Rendering finishes in onRenderSuccess or onRenderFail.
        ttNativeExpressAd.render();
        if (ttNativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        onSjmAdError(new AdError(code, msg));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        View expressView = ttNativeExpressAd.getExpressAdView();
        // The rendered view replaces whatever the container held.
        if (expressView != null && container != null) {
            container.removeAllViews();
            container.addView(expressView);
        }
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {

        // A dislike selection removes the ad from view and reports it as closed.
        container.removeAllViews();
        onSjmAdClose();
    }

    @Override
    public void onShow() {

    }

}
