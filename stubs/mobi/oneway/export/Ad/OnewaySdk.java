// Stand-in for the OneWay ad SDK (not served by Maven Central): SDK start-up.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    public static String appId;

    public static void configure(Context context, String appId) {
        OnewaySdk.appId = appId;
    }
}
