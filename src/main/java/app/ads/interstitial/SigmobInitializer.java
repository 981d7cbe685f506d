/*
 * Starts the Sigmob WindAds SDK from a JSON config held by the base class. init reads appId and
 * appKey, sets personalized ads from the optional state_switch value and starts the shared SDK
 * instance with the context, returning true only when that start call is reached.
 */
package app.ads.interstitial;

import android.content.Context;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import adsdk.mediation.core.base.SdkInitAdapterBase;

import org.json.JSONObject;

public class SigmobInitializer extends SdkInitAdapterBase {

    public SigmobInitializer(Context context, JSONObject obj) {
        super(context, obj);
    }

    @Override
    public boolean init() {
        // With no config or no context, init returns false without touching the SDK.
        if (null == config) {
            return false;
        }
        if (null == getContext()) {
            return false;
        }

        // getString throws when appId or appKey is missing; the outer catch turns that into a
        // false result.
        try {
            final String objAppId = config.getString("appId");
            final String objAppKey = config.getString("appKey");
            // A missing or non-integer state_switch leaves 0, which keeps personalized ads on;
            // only 1 turns them off.
            int objStatesSwitch = 0;
            try {
                objStatesSwitch = config.getInt("state_switch");
            } catch (Throwable ignored) {}

            if (null != objAppId) {
                final WindAds windAds = WindAds.sharedAds();

                windAds.setPersonalizedAdvertisingOn(objStatesSwitch != 1);

                windAds.startWithOptions(getContext(), new WindAdOptions(objAppId, objAppKey));
                return true;
            }
        }
        catch (Exception ignored)
        {
        }

        return false;
    }
}
