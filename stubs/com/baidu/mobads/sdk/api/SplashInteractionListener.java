// Stand-in for the Baidu ad SDK (not served by Maven Central): the splash ad's callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdDismissed();

    void onAdClick();

    void onAdPresent();

    void onAdFailed(String reason);

    void onLpClosed();

    void onAdExposed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdSkip();
}
