package adsdk.mediation.core.adapter.report;

/**
 * What an ad's reports carry: its ids and the last event it was given.
 */
public abstract class AdTracker {
    public String appId;
    public String posId;
    public String adType;
    public String platform;
    public String userId;
    public String callId;
    public String apiTag;
    public String requestId;
    public String sdkName;
    public String event;
    public String eventValue;

    public void setEvent(String event, String eventValue) {
        this.event = event;
        this.eventValue = eventValue;
    }
}
