// Stand-in for the xlx voice-ad SDK (not served by Maven Central). A load with an empty resource id
// fails; any other succeeds with the reads left. A show reports shown, asks for the reward to show
// (kept in shownReward), verifies the reward with its amount, and closes.
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;

public class SpeechVoiceSdk {
    public static final float ICPM = 100f;
    public static final int CERTIFICATION = 1;
    public static final int SURPLUS_READ_NUM = 5;
    public static final float REWARD_AMOUNT = 10f;
    public static final String TRANS_ID = "voice-trans-1";
    public static final int ERROR_EMPTY_ID = 20001;

    private static final SpeechVoiceSdk INSTANCE = new SpeechVoiceSdk();
    public AdReward shownReward;

    public static SpeechVoiceSdk getAdManger() {
        return INSTANCE;
    }

    public void loadVoiceAd(Activity activity, AdSlot slot, VoiceAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.resourceId)) {
                listener.onAdLoadError(ERROR_EMPTY_ID, "empty resource id");
            } else {
                listener.onAdLoadSuccess(ICPM, CERTIFICATION, SURPLUS_READ_NUM);
            }
        });
    }

    public void showVoiceAd(Activity activity, VoiceAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            shownReward = listener.getRewardInfo(ICPM, new AdReward(), CERTIFICATION, false);
            listener.onRewardVerify(TRANS_ID, REWARD_AMOUNT, CERTIFICATION, true);
            listener.onAdClose();
        });
    }
}
