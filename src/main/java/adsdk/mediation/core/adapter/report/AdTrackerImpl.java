/*
 * A tracker that starts with only its app id and placement id set.
 */
package adsdk.mediation.core.adapter.report;

public class AdTrackerImpl extends AdTracker {

    public AdTrackerImpl(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }
}
