package ad.splash;

import android.content.Context;

import com.sjm.sjmsdk.adSdk.ks.SjmKsContext;

/**
 * Prepares the context for the Kuaishou SDK: the app's SjmKsContext, which reports the package
 * name set on it.
 */
public class KsInitHelper {

    public static Context setup(Context context, String appId, String appName) {
        return SjmKsContext.getInstance(context);
    }
}
