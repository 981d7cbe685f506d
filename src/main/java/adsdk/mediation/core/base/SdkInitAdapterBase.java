package adsdk.mediation.core.base;

import android.content.Context;

import org.json.JSONObject;

import adsdk.mediation.core.util.AdConfigProvider;

/**
 * Starts an ad network's SDK from its JSON config: the driver calls {@link #init()}, which
 * returns whether the SDK started.
 */
public class SdkInitAdapterBase {
    public Context context;
    public JSONObject config;
    public JSONObject params;

    public SdkInitAdapterBase(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
        this.params = config;
        AdConfigProvider.getInstance().setContext(context);
    }

    public Context getContext() {
        return context;
    }

    public boolean init() {
        return false;
    }
}
