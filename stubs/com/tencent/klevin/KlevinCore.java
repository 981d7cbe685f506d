// Stand-in for the Klevin ad SDK (not served by Maven Central): the SDK's state, set by
// KlevinManager.init.
package com.tencent.klevin;

import android.content.Context;

public class KlevinCore {
    private static final KlevinCore INSTANCE = new KlevinCore();

    public Context context;
    public String appId;

    public static KlevinCore getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return context != null;
    }
}
