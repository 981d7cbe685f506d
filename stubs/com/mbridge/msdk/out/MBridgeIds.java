// Stand-in for the Mintegral ad SDK (not served by Maven Central): the ids of the ad a
// callback is about.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public final String placementId;
    public final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /** Whether a load of these ids fails: an empty id. */
    public boolean isEmpty() {
        return placementId == null || placementId.isEmpty() || unitId == null || unitId.isEmpty();
    }
}
