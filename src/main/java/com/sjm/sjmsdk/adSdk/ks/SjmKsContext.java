package com.sjm.sjmsdk.adSdk.ks;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

/**
 * The app's context for the Kuaishou SDK: it reports the configured package name when one is set.
 */
public class SjmKsContext extends ContextWrapper {
    public static SjmKsContext instance;
    public String packageName;

    public SjmKsContext(Context base) {
        super(base);
    }

    public static synchronized SjmKsContext getInstance(Context context) {
        if (instance == null) {
            instance = new SjmKsContext(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public String getPackageName() {
        return TextUtils.isEmpty(packageName) ? super.getPackageName() : packageName;
    }
}
