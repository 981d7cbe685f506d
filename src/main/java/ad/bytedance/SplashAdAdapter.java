/*
 * Adapts the SDK's splash ad to SplashAdapterBase. loadAd and loadAndShow each run the base method
 * and then requestSplashAd, which builds a screen-sized AdSlot and asks the shared TTAdNative for
 * an ad within the timeout. After a successful render, the CSJSplashAd is kept, this object
 * subscribes to its events, and its view is placed in the base class's container unless the
 * request is fetch-only or the activity is finishing. The loadFailed flag links the load-fail and
 * render-fail callbacks so that a request reports one error, and close events are split into close
 * and skip.
 */
package ad.bytedance;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ad.mediation.adapter.AdSdkManager;
import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.util.AdUtils;

import org.json.JSONObject;

public class SplashAdAdapter extends SplashAdapterBase implements CSJSplashAd.SplashAdListener, TTAdNative.CSJSplashAdListener, TTAppDownloadListener {
    public CSJSplashAd splashAd;
    /**
     * While false, requestSplashAd uses the pixel-sized slot. True switches it to dp sizes plus an
     * express view size.
     */
    public boolean expressMode = false;
    /**
     * Shared by the load-fail and render-fail callbacks of the current request.
     */
    public boolean loadFailed = false;
    public AdSdkManager adManager;

    public SplashAdAdapter(Activity activity, SplashAdConfig config, String posId, int timeout) {
        super(activity, config, posId, timeout);
        this.adManager = AdSdkManager.getInstance(activity);
        this.loadFailed = false;
    }

    @Override
    public int getPayout() {
        // Same formula as the rewarded adapter: the defaults of 400 and 0.8 give a payout of 320.
        return (int) (this.price * this.shareRatio);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // A splash ad must already have rendered, because attachSplashView reads splashAd without
        // checking it for null.
        super.show(viewGroup);
        attachSplashView();
    }

    @Override
    public void applyConfig(JSONObject adConfig) {
        super.applyConfig(adConfig);
    	
    	try {
    		this.shareRatio = Float.parseFloat(adConfig.optString("sharing", "0.8"));
		} catch (Throwable e) {
		}
    	try {
			// optInt falls back to 400 when price is absent or not a number, and a bad sharing
			// string leaves shareRatio unchanged.
			this.price = adConfig.optInt("price", 400);
		} catch (Throwable e2) {
		}
    }

    @Override
    public void onStop() {
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    public final void attachSplashView() {
        View view = this.splashAd.getSplashView();
        String msg = "this.isFetchAdOnly=" + this.fetchAdOnly + ",," + (this.container != null) + ",,dd="+this.getActivity().isFinishing();
        // The view is placed only for a display request that has a container and a live activity.
        // removeAllViews first leaves the splash view as the container's only child.
        if(!this.fetchAdOnly && view != null && this.container != null && !this.getActivity().isFinishing()) {
            this.container.removeAllViews();
            this.container.addView(view);
        }
    }

    @Override
    public void loadAd() {
        // Both entry points run the base method first and then send the same SDK request. Whether
        // the view appears is decided later by fetchAdOnly and container.
        super.loadAd();
        requestSplashAd();
    }

    @Override
    public void loadAndShow(ViewGroup viewGroup) {
        super.loadAndShow(viewGroup);
        requestSplashAd();
    }

    public final void requestSplashAd() {
        // Without a ready SDK the result is error 999985, and no slot is built.
        if(!adManager.isInitialized(getActivity())) {
        	notifyError(new AdError2(999985, "SDK初始化尚未完成！"));
        	return;
        }
        this.loadFailed = false;
        
        AdSlot adSlot;
        if (expressMode) {
            // The same dp values are used as the image size, truncated to ints, and as the express
            // size. For example, 392.7 by 850.9 dp gives an image size of 392 by 850.
            float dpWidth = AdUtils.getWidthDp(getActivity());
            float dpHeight = AdUtils.getHeightDp(getActivity());
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize((int) dpWidth, (int) dpHeight)
                    .setExpressViewAcceptedSize(dpWidth, dpHeight)
                    .build();
        } else {
            int widthPx = AdUtils.getWidthPx(getActivity());
            int heightPx = AdUtils.getHeightPx(getActivity());
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(widthPx, heightPx)
                    .build();
        }

        // The timeout is multiplied by 1000, so a value of 3 gives the SDK a 3000 ms limit.
        adManager.ttAdNative.loadSplashAd(adSlot, this, timeout * 1000);
    }

    /** Downloading Listener */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onIdle() {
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

    /**CSJSplashAdListener*/
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        // Cleared again by the next request, so a later render failure is reported.
        this.loadFailed = true;
        notifyError(new AdError2(csjAdError.getCode(), csjAdError.getMsg()));
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // The ad is kept only once rendering succeeds, since onSplashLoadSuccess does nothing. The
        // view is attached before loaded is reported, so loadAndShow displays as soon as rendering
        // ends.
        this.splashAd = csjSplashAd;
        this.splashAd.setSplashAdListener(this);
        if (this.splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            this.splashAd.setDownloadListener(this);
        }
        attachSplashView();
        notifyLoaded();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
    	//load的时候已经提示过了，避免重复提示
    	if(!this.loadFailed) {
            notifyError(new AdError2(csjAdError.getCode(), csjAdError.getMsg()));
    	}
    }

    /**
     * Click, show and close events come from the listener set at render, so an ad that never
     * rendered sends none.
     */
    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        notifyClick();
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        notifyShow();
    }

    /**
     * Values of closeType other than 1, 2 and 3 send no notification.
     */
    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        // close type 2 is reported as a skip, types 1 and 3 as a close
        if (closeType == 1) {
            notifyClose();
        } else if (closeType == 2) {
            notifySkip();
        } else if (closeType == 3) {
            notifyClose();
        }
    }

    @Override
    public void onSplashEvent(int code, int errCode, String msg) {
    }
}
