// Stand-in for the Baidu ad SDK (not served by Maven Central): a feed ad with fixed texts and images. Registering
// its view reports exposure; a click on a click view reports a click.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** What an ad server would return. */
    public static final String TITLE = "Stand-in ad title";
    public static final String DESC = "Stand-in ad text";

    private final String imageUrl;

    /** imageUrl: the local file that serves as main image, icon and logo. */
    public XAdNativeResponse(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return TITLE;
    }

    public String getDesc() {
        return DESC;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return imageUrl;
    }

    public String getBaiduLogoUrl() {
        return imageUrl;
    }

    @Override
    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onADExposed);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> main.post(listener::onAdClick));
        }
    }

    @Override
    public void setAdPrivacyListener(AdPrivacyListener listener) {
    }
}
