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
    public String channelId;
    public JSONObject params;
    public ViewGroup container;
    public int price;
    public float sharing;
    public float sharingRate = 1f;
    public float sharingRatio;
    public int basePrice;
    public int floorPrice;
    public JSONObject extendParams;
    /** Ads ask the user before they start an app download (GDT's download confirm). */
    public boolean downloadConfirm = true;

    public AdAdapterBase(Activity activity, String posId, L adListener) {
        this.activity = activity;
        this.adListener = adListener;
        this.posId = posId;
        this.placementId = posId;
        this.codeId = posId;
        this.slotId = posId;
        this.channelId = posId;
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
        setExtendParams(params);
        parseConfig(params);
        readExtension(params);
        applyConfig(params);
        parseExtParams(params);
        applyExtendParams(params);
        parsePriceParams(params);
        setAdParams(params);
    }

    /** The same reading under other adapters' names; called by applyParams. */
    public void parseConfig(JSONObject params) {
    }

    public void readExtension(JSONObject params) {
    }

    public void applyConfig(JSONObject params) {
    }

    /** The adapter's own reading of its params; called by applyParams. */
    public void setExtendParams(JSONObject params) {
    }

    public void parseExtParams(JSONObject params) {
    }

    public void applyExtendParams(JSONObject params) {
    }

    public void parsePriceParams(JSONObject params) {
    }

    public void setAdParams(JSONObject params) {
    }

    /** The request (load) of adapters whose base's loadAd() calls it. */
    public void load() {
    }

    // Bidding hooks, overridden by bidding adapters.
    public int getPrice() {
        return 0;
    }

    public int getEcpm() {
        return 0;
    }

    public int getBidPrice() {
        return 0;
    }

    public int getEcpmPrice() {
        return 0;
    }

    public void reportBiddingSuccess() {
    }

    public void reportBiddingFail(int winPrice, int secondPrice, String winnerAdn) {
    }

    public void reportBidSuccess() {
    }

    public void reportBidFail(int adn, int ecpm, String winId) {
    }

    public int getSharedPrice() {
        return 0;
    }

    public void onBidWin() {
    }

    public void onBidLoss(int ecpm, int winEcpm, String winAdnId) {
    }

    public void handleBidResult(int level, int errorCode, String errorMsg) {
    }

    public void destroyAd() {
    }

    public void release() {
    }

    public void onRelease() {
    }

    public int getPayout() {
        return 0;
    }

    public void reportFailure(int code, int winEcpm, String winAdn) {
    }

    public void onFailed(int code, int winEcpm, String winAdn) {
    }

    public void sendBidEcpm() {
    }

    public void reportExposureFailed(int code, int winEcpm, String winAdnId) {
    }

    public void reportBidding(int winnerPrice, int oldPrice, String traceId) {
    }

    public void reportWin() {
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

    public void notifyAdClosed() {
        onSjmAdClosed();
    }

    public void onAdClose() {
        onSjmAdClosed();
    }

    public void notifyAdClose() {
        onSjmAdClosed();
    }

    public void onSjmAdClose() {
        onSjmAdClosed();
    }

    public void onAdClosed() {
        onSjmAdClosed();
    }

    public void onAdDismissed() {
        onSjmAdClosed();
    }

    public void onDismissed() {
        onSjmAdClosed();
    }

    public void notifyClose() {
        onSjmAdClosed();
    }

    public void onAdError(AdError2 error) {
        onSjmAdError(error);
    }
}
