package ads.mediation.sdk.adapter.shared.callback;

import ad.core.AdError2;

/**
 * Takes a platform adapter's error in place of its listener, so that a wrapper can try the next
 * platform.
 */
public interface PlatformErrorListener {
    void onPlatformError(String posId, String platform, AdError2 error);
}
