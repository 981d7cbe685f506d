// Stand-in for the xlx voice-ad SDK (not served by Maven Central): the show listener.
package com.xlx.speech.voicereadsdk.entrance;

import com.xlx.speech.voicereadsdk.bean.AdReward;

public interface VoiceAdListener {
    void onAdShow();

    void onAdClose();

    void onAdError(int code);

    void onRewardVerify(String transId, float amount, int certification, boolean finish);

    AdReward getRewardInfo(float extraReward, AdReward prevReward, int certification, boolean rewardVerify);
}
