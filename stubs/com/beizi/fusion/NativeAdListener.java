// Stand-in for the Beizi ad SDK (not served by Maven Central): the native-ad listener.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdClick();

    void onAdClosed(View view);

    void onAdClosed();

    void onAdFailed(int errorCode);

    void onAdLoaded(View view);

    void onAdShown();
}
