/*
 * Loads one template interstitial from the ad SDK and shows it at most once per load.
 * applyExtendParams picks the requested template size from a scale ratio. loadInteractionAd checks
 * SDK initialization, clears the rendered and shown flags and requests the ad.
 * onNativeExpressAdLoad keeps the first ad, attaches listeners and starts rendering, and
 * onRenderSuccess marks the ad rendered and reports loaded. showInteractionAd needs a rendered ad:
 * otherwise it reports not-ready, and a second call reports a repeat. Download progress callbacks
 * are accepted but ignored.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.InterstitialAdBase2;
import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import java.util.List;

import org.json.JSONObject;

public class InteractionExpressAd extends InterstitialAdBase2 implements
        TTAdNative.NativeExpressAdListener, TTAppDownloadListener, TTNativeExpressAd.AdInteractionListener, AdCallback {

    public static final String LOG_TAG = "e";

    public AdSdkManager adManager;

    /**
     * Template size in dp requested from the SDK. It is 300x300 unless applyExtendParams selects
     * another scale.
     */
    public float expressWidth = 300;
    public float expressHeight = 300;

    public TTNativeExpressAd expressAd;
    /**
     * adRendered gates showing, and adShown makes a second show report onShowRepeat.
     * loadInteractionAd resets both.
     */
    public boolean adRendered;
    public boolean adShown;
    public long loadTime;

    public InteractionExpressAd(Activity activity, String codeId, AdInterstitialListener listener) {
        super(activity, codeId, listener);
        this.adManager = AdSdkManager.getInstance(activity);
    }

    @Override
    public void showAd() {
        showInteractionAd(getActivity());
    }

    @Override
    public void load() {
        loadInteractionAd();
    }

    @Override
    public void applyExtendParams(JSONObject extendParams) {
        this.extendParams = extendParams;
        try {
            // getString throws if scale is absent, and the catch then keeps the current size. Any
            // value other than "2:3" or "3:2" gives a square 300x300.
            String scale = extendParams.getString("scale");
            // A width-to-height ratio of 2:3 is portrait, 300 wide and 450 high, while 3:2 swaps
            // the two.
            if (scale.equals("2:3")) {
                expressWidth = 300;
                expressHeight = 450;
            } else if (scale.equals("3:2")) {
                expressWidth = 450;
                expressHeight = 300;
            } else {
                expressWidth = 300;
                expressHeight = 300;
            }
            Log.i(LOG_TAG,"setExtendParams");
        } catch (Exception e) {
        }
    }

    /**
     * 广告渲染成功后才展示，且只展示一次
     */
    public void showInteractionAd(Activity activity) {
        // expressAd is assigned before rendering finishes, so adRendered is what confirms the view
        // is ready.
        if (this.expressAd != null && adRendered) {
            if (!adShown) {
                // Set before calling the SDK, and onAdShow sets it again, so any later call
                // reports a repeat.
                adShown = true;
                this.expressAd.showInteractionExpressAd(activity);
            } else {
                this.onShowRepeat();
            }
        } else {
            this.onShowNotReady();
        }
    }

    /**
     * 插屏广告加载
     */
    public final void loadInteractionAd() {
        // Reports error 999985 and stops when the SDK manager has not finished initializing.
        if (!adManager.isInitialized(getActivity())) {
            super.onSjmAdError(new AdError2(999985, "SDK初始化尚未完成！"));
            return;
        }
        this.adRendered = false;
        this.adShown = false;
        // Only one ad is requested. The image size is fixed at 640x320 whatever the scale.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        this.adManager.ttAdNative.loadInteractionExpressAd(slot, this);
    }

    @Override
    public void onError(int code, String message) {
        super.onSjmAdError(new AdError2(code, message));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is reported as error 99879.
        if (ads != null && ads.size() != 0) {
            this.expressAd = ads.get(0);

            this.expressAd.setExpressInteractionListener(this);

            this.loadTime = System.currentTimeMillis();

            // Only ads whose interaction leads to an app download get the download listener.
            if (this.expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                this.expressAd.setDownloadListener(this);

            }
            // Rendering is asynchronous, and its outcome comes back through onRenderSuccess or
            // onRenderFail.
            this.expressAd.render();

        } else {
            super.onSjmAdError(new AdError2(99879,"没有拉取到告"));
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // 渲染成功后才回调加载成功
        this.adRendered = true;
        this.onSjmAdLoaded();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {

        super.onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onAdShow(View view, int type) {
        // The flag is set again on the SDK's show event, keeping the once-only rule in step with
        // what was displayed.
        this.adShown = true;
        this.onSjmAdShow();
    }

    @Override
    public void onAdClicked(View view, int type) {
        this.onSjmAdClicked();
    }

    @Override
    public void onAdDismiss() {
        // Dismissal of the interstitial is passed to the base class.
        this.onAdDismissed();
    }


    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
