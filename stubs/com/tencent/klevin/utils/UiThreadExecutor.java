// Stand-in for the Klevin ad SDK (not served by Maven Central): runs work on the main thread.
package com.tencent.klevin.utils;

import android.os.Handler;
import android.os.Looper;

public class UiThreadExecutor {
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
