/*
 * Wraps one loaded ad, holding its AdRequest and the AdInfo returned for it, and provides the show
 * checks and bid reports common to ads. Before display, checkShowable tests SDK initialisation,
 * network, type match, expiry and prior exposure in that order. It reports the first failure to
 * the listener on the UI thread. markPresent then flags the ad so that later checks reject it.
 * reportWinPrice and reportBidLoss encode a price with the request id and send the bid result from
 * a pool thread.
 */
package com.tencent.klevin.ad.base;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.ad.AdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.base.log.Logger;
import com.tencent.klevin.network.monitor.NetworkMonitor;
import com.tencent.klevin.listener.AdListener;
import com.tencent.klevin.utils.BidPriceUtils;
import com.tencent.klevin.utils.ThreadPoolManager;
import com.tencent.klevin.utils.UiThreadExecutor;

import java.util.HashMap;

public class BaseAd {

    public AdRequest request;
    public AdInfo adInfo;

    public BaseAd(AdRequest request, AdInfo adInfo) {
        this.request = request;
        this.adInfo = adInfo;
    }

    /**
     * Returns -1 when there is no AdInfo; reportWinPrice treats -1 as "no eCPM available".
     */
    public int getEcpm() {
        if (adInfo != null) {
            return adInfo.getECPM();
        }
        return -1;
    }

    /**
     * Does nothing without AdInfo or with an empty nurl, so such ads never send a bid result.
     */
    public void reportWinPrice(final int ecpm) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getNurl())) {
            return;
        }
        // When this ad has no eCPM (getEcpm returns -1), the caller's value is ignored and -1 is
        // reported. For example, ecpm 500 on an ad with a known eCPM stores and sends 500.
        final int winPrice = getEcpm() == -1 ? -1 : ecpm;
        // The win price is stored synchronously before the background send, so it is set on adInfo
        // even if the send later throws.
        adInfo.setWinPrice(winPrice);
        // Any exception in the task is caught and passed to reportException, so a failed report
        // never reaches the caller's thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> args = new HashMap<>(2);
                    args.put("_WIN_CODE_", 1);
                    // The price is sent encoded together with the request id, not as a raw number.
                    args.put("_WINNER_BID_PRICE_", BidPriceUtils.encodePrice(winPrice, adInfo.getRequestId()));
                    // The first argument marks this as a win result (9), unlike the 10 used by
                    // reportBidLoss.
                    adInfo.sendBidResult(9, args);
                } catch (Throwable t) {
                    KlevinManager.reportException(t);
                }
            }
        });
    }

    /**
     * This uses the same nurl guard as reportWinPrice, but sends winPrice as given, takes the win
     * code from the caller, and stores nothing on adInfo.
     */
    public void reportBidLoss(final int winPrice, final int winCode, final String adnId) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getNurl())) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> args = new HashMap<>(3);
                    args.put("_WINNER_BID_PRICE_", BidPriceUtils.encodePrice(winPrice, adInfo.getRequestId()));
                    args.put("_WIN_CODE_", winCode);
                    args.put("_ADN_ID_", adnId);
                    adInfo.sendBidResult(10, args);
                } catch (Throwable t) {
                    KlevinManager.reportException(t);
                }
            }
        });
    }


    /**
     * The callback is posted to the UI thread. A null listener is skipped, and an exception thrown
     * by the listener is reported rather than propagated.
     */
    public void notifyAdError(final AdListener adListener, final int errorCode, final String errorMessage) {
        UiThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adListener != null) {
                        adListener.onAdError(errorCode, errorMessage);
                    }
                } catch (Throwable t) {
                    KlevinManager.reportException(t);
                }
            }
        });
    }

    /**
     * Stops at the first failed check, notifies the listener with that error and returns false.
     * Unlike isShowable, it dereferences adInfo and request without a null check.
     */
    public boolean checkShowable(Context context, AdListener adListener) {
        // 检查使用环境
        if (!KlevinCore.getInstance().isInitialized()) {
            Logger.d("KLEVINSDK_baseAd", "SDK未初始化");
            AdErrorCode errorCode = AdErrorCode.SDK_INIT_UNINITIALIZED;
            notifyAdError(adListener, errorCode.code, errorCode.message);
            return false;
        }
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            Logger.d("KLEVINSDK_baseAd", "当前网络不可用");
            AdErrorCode errorCode = AdErrorCode.SDK_NETWORK_NOTREACHABLE;
            notifyAdError(adListener, errorCode.code, errorCode.message);
            return false;
        }
        // The ad type is derived from the returned template; if it differs from the requested
        // type, the mismatch is reported as code 15004.
        if (AdTypeResolver.resolveAdType(adInfo.getTemplate()) != request.getAdType()) {
            Logger.d("KLEVINSDK_baseAd", "加载的告类型与将要开启的告不符合");
            AdErrorCode errorCode = AdErrorCode.AD_REQUEST_PARSEDATA_FAIL;
            notifyAdError(adListener, errorCode.code, errorCode.message);
            return false;
        }
        // 检查告状态
        if (isExpired()) {
            Logger.d("KLEVINSDK_baseAd", "告已过期, 请重新拉取");
            AdErrorCode errorCode = AdErrorCode.AD_EXPIRE_ERROR;
            notifyAdError(adListener, errorCode.code, errorCode.message);
            return false;
        }
        // isPresent becomes true through markPresent, so a second show of the same ad fails with
        // code 14008.
        if (adInfo.isPresent()) {
            Logger.d("KLEVINSDK_baseAd", "告已曝光, 请重新拉取");
            AdErrorCode errorCode = AdErrorCode.AD_IMP_REPEAT;
            notifyAdError(adListener, errorCode.code, errorCode.message);
            return false;
        }
        return true;
    }

    /**
     * A missing AdInfo counts as not expired; isShowable handles the null case itself.
     */
    public boolean isExpired() {
        return adInfo != null && adInfo.isExpire();
    }

    /**
     * This is a silent version of checkShowable: it checks only null, expiry and exposure, and
     * notifies no listener.
     */
    public boolean isShowable() {
        if (adInfo == null) {
            return false;
        }
        if (isExpired()) {
            Logger.d("KLEVINSDK_baseAd", "告已过期");
            return false;
        }
        if (adInfo.isPresent()) {
            Logger.d("KLEVINSDK_baseAd", "告已曝光");
            return false;
        }
        return true;
    }

    /**
     * After this call, both isShowable and checkShowable return false for this ad.
     */
    public void markPresent() {
        if (adInfo != null) {
            adInfo.setPresent();
        }
    }
}
