// Stand-in for the direct-ad server's client (served nowhere): a feed ad. A load with an empty id
// fails; any other puts a plain coloured view into the container (a click on it reports the click)
// and reports loaded, then shown.
package mediation.sdk.direct.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import mediation.sdk.direct.api.model.DirectAdError;

public class DirectFeedLoader {
    public static final int ERROR_EMPTY_ID = 40001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String codeId;
    private final DirectFeedListener listener;
    private final ViewGroup container;

    public DirectFeedLoader(Activity activity, String appId, String codeId, DirectFeedListener listener, ViewGroup container, int idx) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
        this.container = container;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.notifyError(new DirectAdError(ERROR_EMPTY_ID, "empty code id"));
                return;
            }
            View view = new View(activity);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> handler.post(listener::notifyClick));
            container.removeAllViews();
            container.addView(view);
            listener.notifyLoaded();
            listener.notifyShow();
        });
    }
}
