// Stand-in for the Klevin ad SDK (not served by Maven Central): what every ad request holds.
package com.tencent.klevin.ads.ad;

import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.ad.base.AdErrorCode;

public class AdRequest {
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_REWARD = 3;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final int adType;
    public long posId;
    public int adCount;

    AdRequest(int adType) {
        this.adType = adType;
    }

    /** Why a load of this request fails, or null when it loads. */
    AdErrorCode loadError() {
        if (!KlevinCore.getInstance().isInitialized()) {
            return AdErrorCode.SDK_INIT_UNINITIALIZED;
        }
        return posId <= 0 ? AdErrorCode.AD_NULL_POSID_ERROR : null;
    }

    public int getAdType() {
        return adType;
    }
}
