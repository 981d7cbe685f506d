// Stand-in for the Baidu ad SDK (not served by Maven Central): the banner view's callbacks.
package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdSwitch();

    void onAdShow(JSONObject json);

    void onAdReady(AdView adView);

    void onAdFailed(String reason);

    void onAdClick(JSONObject json);

    void onAdClose(JSONObject json);
}
