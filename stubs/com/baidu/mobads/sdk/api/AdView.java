// Stand-in for the Baidu ad SDK (not served by Maven Central): a banner view. Once its listener is set it
// reports ready and shown (or a failure for an empty id); a click reports a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

public class AdView extends View {
    private final String adPlaceId;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        setBackgroundColor(Color.LTGRAY);
    }

    public void setListener(AdViewListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        main.post(() -> {
            listener.onAdReady(this);
            listener.onAdShow(new JSONObject());
        });
        setOnClickListener(v -> main.post(() -> listener.onAdClick(new JSONObject())));
    }
}
