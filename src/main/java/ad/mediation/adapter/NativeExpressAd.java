/*
 * Loads one native template ad from the ad SDK into a container supplied by the caller.
 * loadNativeAd clears the container, takes width and height from the configured AdSize, which
 * defaults to 340 wide and 0 high, and requests the ad with this object as listener.
 * onNativeExpressAdLoad reports loaded, keeps the first ad, registers interaction and dislike
 * callbacks and starts rendering. onRenderSuccess replaces the container's content with the
 * rendered view. Errors and a dislike choice both clear the container first.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.mediation.sdk.base.NativeAdBase;
import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;

import java.util.List;

public class NativeExpressAd extends NativeAdBase implements TTAdDislike.DislikeInteractionCallback,
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    public AdSdkManager adManager;

    public TTNativeExpressAd expressAd;

    public long loadTime;

    public NativeExpressAd(Activity activity, String codeId, NativeAdConfig config, ViewGroup container) {
        super(activity, codeId, config, container);
        this.adManager = AdSdkManager.getInstance(activity);
    }

    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public void load() {
        loadNativeAd();
    }

    public final void loadNativeAd() {

        removeAdViews();
        AdSlot adSlot;
        // getAdSize always returns a two-element array, creating a 340 by 0 AdSize when none was
        // set, so the width and height come from it.
        float[] size = getAdSize();
        float expressWidth = 360;
        float expressHeight = 0;
        if (size != null && size.length > 0) {
            expressWidth = size[0];
            expressHeight = size[1];
        }
        // One ad is requested, sized by the express width and height in dp.
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();
        // Results arrive asynchronously through onNativeExpressAdLoad or onError on this object.
        this.adManager.ttAdNative.loadNativeExpressAd(adSlot, this);
    }


    public final float[] getAdSize() {
        if (adSize == null) {
            // The default is stored in the field, so later reads of adSize also see 340 by 0.
            adSize = new AdSize(340, 0);
        }

        return new float[]{adSize.getWidth(), adSize.getHeight()};
    }

    public final void removeAdViews() {
        // The call is skipped when the container is missing or already empty.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Any earlier ad view is cleared, so a failed load leaves the container empty.
        removeAdViews();
        super.onSjmAdError(new AdError2(code, message));
    }

    /**
     * 模板广告已经准备好广告View可以使用，直接render后展示出来即可
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is reported as error 99879.
        if (ads == null || ads.size() == 0) {
            super.onSjmAdError(new AdError2(99879, "没有拉取到告"));
            return;
        }
        // Loaded is reported before rendering, so a render failure can still follow through
        // onRenderFail.
        this.onSjmAdLoaded();
        this.expressAd = ads.get(0);

        this.expressAd.setExpressInteractionListener(this);
        this.expressAd.setDislikeCallback(this.getActivity(), this);
        this.loadTime = System.currentTimeMillis();
        this.expressAd.render();
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The user picked a dislike reason, so the view is removed before dismissal is reported.
        removeAdViews();
        this.onDismissed();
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
        // Whatever is in the container is replaced with the view the SDK rendered.
        removeAdViews();
        adContainer.addView(view);
    }
}
