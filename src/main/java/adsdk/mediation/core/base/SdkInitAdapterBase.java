package adsdk.mediation.core.base;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts an ad network's SDK from its JSON config: the driver calls {@link #init()}, which
 * returns whether the SDK started.
 */
public class SdkInitAdapterBase {
    public Context context;
    public JSONObject config;

    public SdkInitAdapterBase(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public boolean init() {
        return false;
    }
}
