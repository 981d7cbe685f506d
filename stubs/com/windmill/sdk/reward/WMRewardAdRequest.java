// Stand-in for the WindMill ad SDK (not served by Maven Central): a reward-video request.
package com.windmill.sdk.reward;

import java.util.Map;

public class WMRewardAdRequest {
    public final String placementId;

    public WMRewardAdRequest(String placementId, String userId, Map<String, String> options) {
        this.placementId = placementId;
    }
}
