// Stand-in for the OneWay ad SDK (not served by Maven Central): a reward video. A load with an empty
// id fails; any other makes it ready. A show plays show, finish and close.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    public static final String SESSION_ID = "ow-session-1";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "empty placement id");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, String tag) {
        ready = false;
        handler.post(() -> {
            listener.onAdShow(tag);
            listener.onAdFinish(tag, OnewayAdCloseType.COMPLETED, SESSION_ID);
            listener.onAdClose(tag, OnewayAdCloseType.COMPLETED);
        });
    }
}
