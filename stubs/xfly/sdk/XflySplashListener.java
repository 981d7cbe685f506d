// Stand-in for the xfly ad SDK (not served by Maven Central): the splash listener.
package xfly.sdk;

public interface XflySplashListener {
    void onAdLoaded();

    void onAdFailed(int code, String message);

    void onAdShown();

    void onAdClicked();

    void onAdDismissed();
}
