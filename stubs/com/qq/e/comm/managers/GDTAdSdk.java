// Stand-in for the GDT ad SDK (not served by Maven Central): the SDK start-up. It keeps what it
// was started with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static Context context;
    public static String packageName;
    public static String appKey;

    public static void init(Context context, String packageName, String appKey) {
        GDTAdSdk.context = context;
        GDTAdSdk.packageName = packageName;
        GDTAdSdk.appKey = appKey;
    }
}
