// Stand-in for the GDT ad SDK (not served by Maven Central): splash callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onNoAD(AdError adError);

    void onADExposure();

    void onADClicked();

    void onADDismissed();
}
