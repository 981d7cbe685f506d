// Stand-in for the Klevin ad SDK (not served by Maven Central): a splash request.
package com.tencent.klevin.ads.ad;

public class SplashAdRequest extends AdRequest {
    public int timeOut;

    SplashAdRequest() {
        super(TYPE_SPLASH);
    }

    public static class Builder {
        private final SplashAdRequest request = new SplashAdRequest();

        public Builder setTimeOut(int timeOut) {
            request.timeOut = timeOut;
            return this;
        }

        public Builder setAdCount(int adCount) {
            request.adCount = adCount;
            return this;
        }

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public SplashAdRequest build() {
            return request;
        }
    }
}
