// Stand-in for the Klevin ad SDK (not served by Maven Central): starts the SDK and takes the
// exceptions its ads report (the last one is kept).
package com.tencent.klevin;

import android.content.Context;
import android.util.Log;

public class KlevinManager {
    public static Throwable lastException;

    public static void init(Context context, String appId) {
        KlevinCore.getInstance().context = context.getApplicationContext();
        KlevinCore.getInstance().appId = appId;
    }

    public static void reportException(Throwable t) {
        lastException = t;
        Log.w("KLEVINSDK", t);
    }
}
