/*
 * Holds a novel content ad's activity, params, placement id, container and listener, and passes
 * the adapter's error, impression, click and read-time events on to that listener. The constructor
 * stores the first three, and setAdListener and loadInto fill in the rest; loadInto here only
 * records the container. Each notify method checks the listener for null first, so events raised
 * before setAdListener are dropped without error.
 */
package ad.base;

import android.app.Activity;
import android.view.ViewGroup;

import ad.core.AdContentListener;
import ad.core.AdError2;
import ad.core.NovelAdParams;

/**
 * A novel content ad: the driver calls {@link #loadInto(ViewGroup)}, and the adapter reports the
 * reader's impressions, clicks and read time to the listener.
 */
public class BaseSjmNovelAd {
    public interface NovelAdListener extends AdContentListener {
        void onSjmAdImpression();

        void onSjmAdClick();

        /**
         * Receives the time exactly as notifyReadTime is given it, with no unit conversion.
         */
        void onSjmAdReadTime(long time);
    }

    public Activity activity;
    public NovelAdParams adParams;
    public String posId;
    public ViewGroup adContainer;
    public NovelAdListener adListener;

    public BaseSjmNovelAd(Activity activity, NovelAdParams adParams, String posId) {
        this.activity = activity;
        this.adParams = adParams;
        this.posId = posId;
    }

    public void setAdListener(NovelAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadInto(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public void notifyError(AdError2 error) {
        if (adListener != null) {
            adListener.onSjmAdError(error);
        }
    }

    public void notifyImpression() {
        if (adListener != null) {
            adListener.onSjmAdImpression();
        }
    }

    public void notifyClick() {
        if (adListener != null) {
            adListener.onSjmAdClick();
        }
    }

    public void notifyReadTime(long time) {
        if (adListener != null) {
            adListener.onSjmAdReadTime(time);
        }
    }
}
