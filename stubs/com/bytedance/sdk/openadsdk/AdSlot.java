// Stand-in for the CSJ (Pangle) ad SDK (not served by Maven Central): the description of an ad request.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the code id and express size; the other builder setters drop their values, which the
 * CSJ SDK's AdSlot stores for the request.
 */
public class AdSlot {
    public String codeId;
    public float expressViewWidth;
    public float expressViewHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
