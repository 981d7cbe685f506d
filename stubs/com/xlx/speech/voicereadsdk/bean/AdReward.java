// Stand-in for the xlx voice-ad SDK (not served by Maven Central): the reward shown to the user.
package com.xlx.speech.voicereadsdk.bean;

public class AdReward {
    public String rewardName;
    public float rewardCount;

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardCount(float rewardCount) {
        this.rewardCount = rewardCount;
    }
}
