// Stand-in for the direct-ad server's client (served nowhere): a splash ad. A load with an empty id
// fails; any other succeeds. A show puts a plain coloured view into the container (a click on it
// reports the click), then reports shown and close.
package mediation.sdk.direct.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import mediation.sdk.direct.api.model.DirectAdError;

public class DirectSplashLoader {
    public static final int ERROR_EMPTY_ID = 40001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final DirectSplashListener listener;
    private final String placementId;

    public DirectSplashLoader(Activity activity, DirectSplashListener listener, String channelId, String placementId, int fetchDelay, int idx) {
        this.activity = activity;
        this.listener = listener;
        this.placementId = placementId;
    }

    public void load() {
        loadAndShow(null);
    }

    public void loadAndShow(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.notifyError(new DirectAdError(ERROR_EMPTY_ID, "empty placement id"));
                return;
            }
            listener.notifyLoaded();
            if (container != null) {
                show(container);
            }
        });
    }

    public void show(ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(listener::notifyClick));
        container.addView(view);
        handler.post(() -> {
            listener.notifyShow();
            listener.notifyClose();
        });
    }
}
