// Stand-in for the xfly ad SDK (not served by Maven Central): a splash ad. A load with an empty id
// fails; any other succeeds. A show puts a plain coloured view into the container (a click on it
// reports the click), then reports shown and dismissed.
package xfly.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class XflySplash {
    public static final int ERROR_EMPTY_ID = 50001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private final XflySplashListener listener;

    public XflySplash(Activity activity, String adUnitId, XflySplashListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailed(ERROR_EMPTY_ID, "empty ad unit id");
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> handler.post(listener::onAdClicked));
        container.addView(view);
        handler.post(() -> {
            listener.onAdShown();
            listener.onAdDismissed();
        });
    }
}
