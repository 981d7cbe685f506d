// Stand-in for the Mintegral ad SDK (not served by Maven Central): a banner that is its own
// plain coloured view. A load with an empty id fails; any other loads, then logs the impression.
// A click on the view reports the click.
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MBridgeIds ids;
    private BannerAdListener listener;
    public BannerSize bannerSize;
    public int refreshTime;

    public MBBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> handler.post(() -> listener.onClick(ids)));
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        this.bannerSize = bannerSize;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void load() {
        handler.post(() -> {
            if (ids.isEmpty()) {
                listener.onLoadFailed(ids, "empty id");
            } else {
                listener.onLoadSuccessed(ids);
                handler.post(() -> listener.onLogImpression(ids));
            }
        });
    }
}
