/*
 * Adapts an MBSplashHandler to the splash base class, acting as both its load listener and its
 * show listener. The constructor builds the handler with a load timeout held between 2 and 5.
 * After that, loadAd preloads, loadAndShow loads and shows in one step, and show uses a preloaded
 * ad when it is ready. countdownDone is reset at each show. onAdTick sets it when the countdown
 * reaches its last second, and onDismiss uses it to tell a skip from a timeout. parseConfig sets
 * the sharing ratio and the price returned by both price getters.
 */
package mintegral.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.base.AdCallback;
import ads.mediation.sdk.base.SplashAdapterBase;

import org.json.JSONObject;

public class MtgSplashAd extends SplashAdapterBase implements MBSplashLoadListener, MBSplashShowListener, AdCallback {

    public MBSplashHandler splashHandler;
    public String unitId = "";
    public boolean countdownDone = false;

    public MtgSplashAd(Activity context, SplashAdConfig adConfig, String posId, String unitId, int loadTimeout) {
        super(context, adConfig, posId, loadTimeout);
        this.unitId = unitId;
        createSplashHandler();
    }

    @Override
    public int getBidPrice() {
        // Both getters return the same price field, which parseConfig fills and which defaults to
        // 200 when the key is absent.
        return price;
    }

    @Override
    public int getPrice() {
        return price;
    }

    @Override
    public void release() {

    }

    @Override
    public void parseConfig(JSONObject adObject) {
        super.parseConfig(adObject);
        try {
            // A missing key gives 0.8; a value that cannot be parsed is swallowed and leaves
            // sharingRatio unchanged.
            sharingRatio = Float.parseFloat(adObject.optString("sharing", "0.8"));
        } catch (Throwable x) {}
        try {
            price = adObject.optInt("price", 200);
        } catch (Throwable x) {}
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // This only preloads; showing needs show() or loadAndShow().
        splashHandler.preLoad();
    }

    public final void createSplashHandler() {
        // The handler is created once, with the unitId given to the constructor; setAdParams
        // changes the field but does not rebuild the handler.
        splashHandler = new MBSplashHandler(getSplashActivity(), posId, unitId, true, 5);
        // the load timeout is kept between 2 and 5
        if (loadTimeout < 2) {
            loadTimeout = 2;
        }
        if (loadTimeout > 5) {
            loadTimeout = 5;
        }
        // The value is clamped in the field itself, so the base sees it too: for example, 1
        // becomes 2, 8 becomes 5 and 3 stays 3.
        splashHandler.setLoadTimeOut(loadTimeout);
        splashHandler.setSplashLoadListener(this);
        splashHandler.setSplashShowListener(this);
    }

    @Override
    public void setAdParams(JSONObject adObject) {
        if (adObject != null) {
            try {
                unitId = adObject.getString("unitID");
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onSourceStatus(int adsourceId, int loadStatus, String msg) {

    }

    @Override
    public void loadAndShow(ViewGroup container) {
        super.loadAndShow(container);
        // The flag is reset before each showing so that time-up fires at most once per showing and
        // a dismiss can be classified.
        countdownDone = false;
        splashHandler.loadAndShow(container);
    }

    @Override
    public void show(ViewGroup container) {
        super.show(container);
        countdownDone = false;
        // A ready preload is shown directly; otherwise the handler loads and shows in one step.
        if (splashHandler.isReady()) {
            splashHandler.show(container);
        } else {
            splashHandler.loadAndShow(container);
        }
    }

    @Override
    public void onLoadSuccessed(MBridgeIds ids, int reqType) {
        notifyLoaded();
    }

    @Override
    public void onLoadFailed(MBridgeIds ids, String msg, int reqType) {
        // The SDK's request type is used as the error code.
        notifyError(new AdError2(reqType, msg));
    }

    @Override
    public void isSupportZoomOut(MBridgeIds ids, boolean isSupport) {

    }

    @Override
    public void onShowSuccessed(MBridgeIds ids) {
        notifyShown();
    }

    @Override
    public void onShowFailed(MBridgeIds ids, String msg) {
        notifyError(new AdError2(1000, msg));
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        notifyClicked();
    }

    @Override
    public void onDismiss(MBridgeIds ids, int reqType) {
        // A dismiss before the last second is reported as skipped; after time-up it produces no
        // notification.
        if (!countdownDone) {
            notifySkipped();
        }
    }

    @Override
    public void onAdTick(MBridgeIds ids, long time) {
        // the countdown has reached its last second
        if (time / 1000 == 0 && !countdownDone) {
            countdownDone = true;
            notifyTimeUp();
        }
    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds ids) {

    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds ids) {

    }
}
