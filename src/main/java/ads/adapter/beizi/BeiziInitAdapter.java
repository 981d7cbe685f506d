/*
 * Initializes the Beizi SDK from a JSON config, reading a required app id and an optional
 * personalization switch, and returns whether it succeeded.
 */
package ads.adapter.beizi;

import android.content.Context;

import com.beizi.fusion.BeiZis;

import adsdk.mediation.core.base.SdkInitAdapterBase;

import org.json.JSONObject;

public class BeiziInitAdapter extends SdkInitAdapterBase {

    /**
     * Read from "state_switch". A value of 1 turns personalized ads off. Any other value, or a
     * missing or non-integer key, leaves this field unchanged, and personalized ads stay on unless
     * it holds 1.
     */
    public int switchState = 0;

    public BeiziInitAdapter(Context context, JSONObject config) {
        super(context, config);
    }

    @Override
    public boolean init() {
        // False means init failed: config or context is missing, "appId" is absent, or the SDK
        // call threw.
        if (config == null || getContext() == null) {
            return false;
        }
        String appId = null;
        try {
            appId = config.getString("appId");
        } catch (Throwable e) {
            return false;
        }
        try {
            switchState = config.getInt("state_switch");
        } catch (Throwable e) {
        }
        try {
            if (appId != null) {
                BeiZis.init(getContext(), appId);
                BeiZis.setSupportPersonalized(switchState != 1);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
}
