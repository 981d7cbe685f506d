/*
 * Drives a Beizi splash ad for the mediation base class. loadAd and loadAndShow reset the
 * countdown flag and post to loadHandler, which loads the ad at the screen's size. onAdLoaded
 * shows the ad at once unless preload is set; with preload, show displays it later. The countdown
 * flag is set on the last tick so that a close after that point is not also reported as a
 * dismissal.
 */
package ads.adapter.beizi;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ads.mediation.sdk.util.AdUtils;

import org.json.JSONObject;

/**
 * Beizi - 开屏广告
 */
public class BeiziSplashAdapter extends SplashAdapterBase implements AdListener {

    public SplashAd splashAd;
    public boolean countdownDone = false;

    public BeiziSplashAdapter(Activity activity, SplashAdConfig slotConfig, String placementId, int timeout) {
        super(activity, slotConfig, placementId, timeout);
        // Created once here. The actual load is posted through loadHandler.
        splashAd = new SplashAd(activity, null, placementId, this, 5000L);
    }

    @Override
    public int getBidPrice() {
        return (int) (price * sharingRate);
    }

    @Override
    public void applyConfig(JSONObject config) {
        super.applyConfig(config);
        try {
            sharingRate = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable e) {

        }
        try {
            // Missing keys give sharing 0.8 and price 200, so the default bid is 160.
            price = config.optInt("price", 200);
        } catch (Throwable e) {

        }
    }

    @Override
    public int getEcpmPrice() {
        return price;
    }

    @Override
    public void reportBidSuccess() {
    }

    @Override
    public void reportBidFail(int ecpm, int adn, String winId) {
    }

    @Override
    public void show(ViewGroup containerView) {
        super.show(containerView);
        countdownDone = false;
        showSplash();
    }

    @Override
    public void loadAd() {
        super.loadAd();
        countdownDone = false;
        loadHandler.sendEmptyMessage(1);
    }

    @Override
    public void loadAndShow(ViewGroup containerView) {
        super.loadAndShow(containerView);
        countdownDone = false;
        loadHandler.sendEmptyMessage(1);
    }

    public final void showSplash() {
        if (splashAd != null) {
            // Shows into the inherited container field.
            splashAd.show(container);
        }
    }

    @Override
    public void onAdClicked() {
        notifyClick();
    }

    @Override
    public void onAdClosed() {
        // A close before the countdown ends is reported as a dismissal; once
        // notifyCountdownFinished has run, a close adds nothing.
        if (!countdownDone) {
            notifyDismissed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        notifyError(new AdError2(errorCode, errorCode + ""));
    }

    @Override
    public void onAdLoaded() {
        notifyLoaded();
        if (!preload) {
            showSplash();
        }
    }

    @Override
    public void onAdShown() {
        notifyPresent();
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        // 倒计时结束时只通知一次
        if (millisUntilFinished / 1000 == 0) {
            // The tick is in milliseconds, so any value under 1000 counts as the end. For example,
            // 850 / 1000 is 0, but 1200 / 1000 is 1.
            if (!countdownDone) {
                countdownDone = true;
                notifyCountdownFinished();
            }
        }
    }

    // 按屏幕宽高加载广告
    public Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message content is ignored, so any message starts a load of the ad created in
            // the constructor at the screen width and height from AdUtils.
            splashAd.loadAd(AdUtils.getScreenWidth(getActivity()), AdUtils.getScreenHeight(getActivity()));
        }
    };
}
