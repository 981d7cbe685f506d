// Stand-in for the xlx voice-ad SDK (not served by Maven Central): the load listener.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(float iCpm, int certification, int surplusReadNum);

    void onAdLoadError(int code, String message);
}
