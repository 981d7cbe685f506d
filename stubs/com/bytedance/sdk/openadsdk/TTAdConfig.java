// Stand-in for the CSJ (Pangle) ad SDK (not served by Maven Central): the start-up settings.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the app id, mediation flag, custom controller and data string that its builder sets, and
 * build() returns the builder's one instance each time.
 */
public class TTAdConfig {
    public String appId;
    public boolean useMediation;
    public TTCustomController customController;
    public String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            config.customController = customController;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
