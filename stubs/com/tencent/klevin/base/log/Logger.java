// Stand-in for the Klevin ad SDK (not served by Maven Central): its log.
package com.tencent.klevin.base.log;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
