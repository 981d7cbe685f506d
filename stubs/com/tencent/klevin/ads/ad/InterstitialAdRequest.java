// Stand-in for the Klevin ad SDK (not served by Maven Central): an interstitial request.
package com.tencent.klevin.ads.ad;

public class InterstitialAdRequest extends AdRequest {
    InterstitialAdRequest() {
        super(TYPE_INTERSTITIAL);
    }

    public static class Builder {
        private final InterstitialAdRequest request = new InterstitialAdRequest();

        public Builder setAdCount(int adCount) {
            request.adCount = adCount;
            return this;
        }

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public InterstitialAdRequest build() {
            return request;
        }
    }
}
