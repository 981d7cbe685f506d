// Stand-in for the Klevin ad SDK (not served by Maven Central): what every ad listener takes.
package com.tencent.klevin.listener;

public interface AdListener {
    void onAdError(int code, String message);
}
