// Stand-in for the Klevin ad SDK (not served by Maven Central): a reward video request.
package com.tencent.klevin.ads.ad;

public class RewardAdRequest extends AdRequest {
    public boolean autoMute;
    public int rewardTime;

    RewardAdRequest() {
        super(TYPE_REWARD);
    }

    public static class Builder {
        private final RewardAdRequest request = new RewardAdRequest();

        public Builder autoMute(boolean autoMute) {
            request.autoMute = autoMute;
            return this;
        }

        public Builder setRewardTime(int rewardTime) {
            request.rewardTime = rewardTime;
            return this;
        }

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            request.adCount = adCount;
            return this;
        }

        public RewardAdRequest build() {
            return request;
        }
    }
}
