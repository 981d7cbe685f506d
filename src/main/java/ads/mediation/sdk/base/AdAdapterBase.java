package ads.mediation.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

import ad.core.AdError2;

/**
 * What every platform adapter shares: its activity, its placement id (under each name the
 * adapters read), its listener, price and sharing fields, and the events it reports. Each event
 * has one method that does the work (the onSjmAd... one, written in each base for its listener);
 * the other names adapters call for the same event call it.
 */
public abstract class AdAdapterBase<L> {
    public Activity activity;
    public L adListener;
    public String posId;
    public String placementId;
    public String codeId;
    public String slotId;
    public JSONObject params;
    public ViewGroup container;
    public int price;
    public float sharing;

    public AdAdapterBase(Activity activity, String posId, L adListener) {
        this.activity = activity;
        this.adListener = adListener;
        this.posId = posId;
        this.placementId = posId;
        this.codeId = posId;
        this.slotId = posId;
    }

    public Activity getActivity() {
        return activity;
    }

    public Activity getAdActivity() {
        return activity;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public L getListener() {
        return adListener;
    }

    /** Hands the placement's params to the adapter. */
    public void applyParams(JSONObject params) {
        this.params = params;
    }

    public abstract void onSjmAdLoaded();

    public abstract void onSjmAdShow();

    public abstract void onSjmAdClicked();

    public abstract void onSjmAdClosed();

    public abstract void onSjmAdError(AdError2 error);

    public void notifyLoaded() {
        onSjmAdLoaded();
    }

    public void notifyError(AdError2 error) {
        onSjmAdError(error);
    }

    public void notifyClosed() {
        onSjmAdClosed();
    }
}
