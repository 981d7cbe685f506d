// Stand-in for the direct-ad server's client (served nowhere): an interstitial video. A load with an
// empty id fails; any other succeeds. A show plays show, start, complete and end.
package mediation.sdk.direct.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import mediation.sdk.direct.api.model.DirectAdError;

public class DirectVideoLoader {
    public static final int ERROR_EMPTY_ID = 40001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DirectVideoListener listener;
    private final String codeId;

    public DirectVideoLoader(Activity activity, DirectVideoListener listener, String appId, String codeId) {
        this.listener = listener;
        this.codeId = codeId;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.notifyLoadError(new DirectAdError(ERROR_EMPTY_ID, "empty code id"));
            } else {
                listener.notifyVideoLoaded(codeId);
            }
        });
    }

    public void show() {
        handler.post(() -> {
            listener.notifyShow();
            listener.notifyPlayStart();
            listener.notifyVideoComplete();
            listener.notifyPlayEnd();
        });
    }
}
