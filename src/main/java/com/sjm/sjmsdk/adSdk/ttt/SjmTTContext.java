package com.sjm.sjmsdk.adSdk.ttt;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

/**
 * The context handed to the CSJ SDK: it reports the configured package name when one is set.
 */
public class SjmTTContext extends ContextWrapper {
    public String packageName;

    public SjmTTContext(Context base) {
        super(base);
    }

    public static SjmTTContext getInstance(Context context) {
        return new SjmTTContext(context);
    }

    @Override
    public String getPackageName() {
        return TextUtils.isEmpty(packageName) ? super.getPackageName() : packageName;
    }
}
