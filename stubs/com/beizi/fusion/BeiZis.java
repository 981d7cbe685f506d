// Stand-in for the Beizi ad SDK (not served by Maven Central): SDK start-up.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static String appId;
    public static boolean supportPersonalized = true;

    public static void init(Context context, String appId) {
        BeiZis.appId = appId;
    }

    public static void setSupportPersonalized(boolean supportPersonalized) {
        BeiZis.supportPersonalized = supportPersonalized;
    }
}
