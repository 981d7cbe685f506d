/*
 * Gets an ad handle from the implementation held by SjmSdkLoad and forwards load, flag, tag, scene
 * and release calls to it. If no implementation is available, the listener gets error code 1 at
 * once. After that every forwarded call does nothing, and getStatus returns 0.
 */
package ad.core;

import android.app.Activity;

import com.sjm.sjmsdk.SjmSdkLoad;

import ads.mediation.sdk.api.AdSdkImpl;
import ads.mediation.sdk.api.SdkAdHandle;

public class AdLoader {
    public SdkAdHandle adHandle;

    public AdLoader(Activity activity, String posId, RewardAdConfig adListener) {
        // The short constructor always passes refresh as true.
        this(activity, posId, adListener, true);
    }

    public AdLoader(Activity activity, String posId, RewardAdConfig adListener, boolean refresh) {
        AdSdkImpl impl = SjmSdkLoad.INSTANCE.getImpl();
        if (impl != null) {
            adHandle = impl.createAdHandle(activity, posId, adListener, refresh);
        } else {
            // The error reaches the listener during construction, before the caller can call load.
            adListener.onSjmAdError(new AdError2(1, "SDK初始化异常"));
        }
    }

    public int getStatus() {
        return adHandle != null ? adHandle.getStatus() : 0;
    }

    public void load() {
        if (adHandle != null) {
            adHandle.load();
        }
    }

    public void setFlag(int flag) {
        if (adHandle != null) {
            adHandle.setFlag(flag);
        }
    }

    public void setTag(String tag) {
        if (adHandle != null) {
            adHandle.setTag(tag);
        }
    }

    public void setScene(String scene) {
        if (adHandle != null) {
            adHandle.setScene(scene);
        }
    }

    public void release() {
        if (adHandle != null) {
            adHandle.release();
        }
    }
}
