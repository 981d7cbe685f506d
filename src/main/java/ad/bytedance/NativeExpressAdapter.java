/*
 * Loads one ByteDance native express ad for the mediation native base, renders it and places it in
 * the host container. loadNativeExpressAd sizes the request from the configured AdSize and sends
 * it through the shared SDK manager. onNativeExpressAdLoad readies the container, keeps the first
 * ad and wires this object as its interaction and dislike listener; rendering then runs either
 * immediately or when render is called. Each failure, dislike and new render empties the container
 * first, so at most one ad view sits in it.
 */
package ad.bytedance;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.mediation.sdk.model.AdError;
import ad.core.AdSize;
import ad.core.NativeAdConfig;
import ad.mediation.adapter.AdSdkManager;
import ads.mediation.sdk.base.NativeAdBase;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdapter extends NativeAdBase implements TTAdDislike.DislikeInteractionCallback,
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    public AdSdkManager adManager;
    // 穿山甲广告
    public TTNativeExpressAd expressAd;
    // 广告宽高
    public int expressWidth = 300, expressHeight = 300;

    public NativeExpressAdapter(Activity activity, String codeId, NativeAdConfig config,
                                ViewGroup container) {
        super(activity, codeId, config, container);
        this.adManager = AdSdkManager.getInstance(activity);
    }

    @Override
    public void reportFailure(int code, int winEcpm, String adnName) {}

    @Override
    public void parseExtParams(JSONObject extra) {
        super.parseExtParams(extra);
        try {
            this.sharing = Float.parseFloat(extra.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            // A missing or non-integer "price" falls back to 400; a bad "sharing" string leaves
            // the previous value.
            this.price = extra.optInt("price", 400);
        } catch (Throwable e) {
        }
    }

    @Override
    public int getBidPrice() {
        // Bid is price times sharing, truncated, e.g. 400 * 0.8 = 320.
        return (int) (this.price * this.sharing);
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    @Override
    public void release() {
        // nop
    }

    @Override
    public void load() {
        loadNativeExpressAd();
    }

    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public void render() {
        super.render();
        // expressAd is only assigned in onNativeExpressAdLoad, so render must follow a successful
        // load.
        expressAd.render();
    }

    // 设置本条广告是否可见
    @Override
    public void setShowable(boolean showable) {
        super.setShowable(showable);
        this.showable = showable;
    }

    /**
     * 加载广告
     */
    public final void loadNativeExpressAd() {
        // Defaults are a 360 width and 0 height; each is replaced only by a positive AdSize value,
        // e.g. AdSize 0x250 requests 360x250.
        int expressWidth = 360, expressHeight = 0;
        if (adSize != null) {
            if (adSize.getWidth() > 0) {
                expressWidth = adSize.getWidth();
            }
            if (adSize.getHeight() > 0) {
                expressHeight = adSize.getHeight();
            }
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();

        // Results arrive through onError or onNativeExpressAdLoad on this object.
        adManager.adNative.loadNativeExpressAd(adSlot, this);
    }

    // 移除所有子视图
    public final void clearContainer() {
        if (container != null && container.getChildCount() > 0) container.removeAllViews();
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
        clearContainer();
        onSjmAdError(new AdError(code, msg));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // The container is made visible and emptied before the list is checked, so an empty result
        // still leaves it cleared.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) container.removeAllViews();
        if (list == null || list.size() == 0) {
            // An empty or null list reports error 201 and keeps no ad.
            onSjmAdError(new AdError(201, "数据为空"));
            return;
        }
        expressAd = list.get(0);
        expressAd.setExpressInteractionListener(this);
        expressAd.setDislikeCallback(getActivity(), this);

        onSjmAdLoaded();
        // When autoRender is false, rendering starts right after loaded is reported.
        if (!autoRender){
            render();
        }
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // A dislike selection removes the ad and reports it as closed.
        clearContainer();
        onSjmAdClose();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        clearContainer();
        onSjmRenderFail();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        clearContainer();
        // The view delivered to this callback is the one added.
        container.addView(view);
    }
}
