// Stand-in for the xlx voice-ad SDK (not served by Maven Central): a load request.
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    public String userId;
    public String mediaUserId;
    public String resourceId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder mediaUserId(String mediaUserId) {
            slot.mediaUserId = mediaUserId;
            return this;
        }

        public Builder resourceId(String resourceId) {
            slot.resourceId = resourceId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
