// Stand-in for the WindMill ad SDK (not served by Maven Central): what the SDK tells about a shown ad.
package com.windmill.sdk.models;

public class AdInfo {
    /** The eCPM an ad server would decide, fixed here. */
    public static final String ECPM = "1000";

    public String geteCPM() {
        return ECPM;
    }
}
