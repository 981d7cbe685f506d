/*
 * Configures the OneWay SDK from the "appId" field of the JSON config and reports whether that
 * ran.
 */
package ad.oneway.rewarded;

import android.content.Context;

import adsdk.mediation.core.base.SdkInitAdapterBase;

import mobi.oneway.export.Ad.OnewaySdk;

import org.json.JSONObject;

public class OneWaySdkInit extends SdkInitAdapterBase {
    public OneWaySdkInit(Context context, JSONObject config) {
        super(context, config);
    }

    @Override
    public boolean init() {
        if (config != null) {
            if (getContext() != null) {
                // A missing appId makes getString throw a JSONException, which is swallowed so
                // init returns false; a null config or context also gives false.
                try {
                    String appId = config.getString("appId");
                    if (appId != null) {
                        // 配置OneWay SDK
                        OnewaySdk.configure(getContext(), appId);
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }
}
