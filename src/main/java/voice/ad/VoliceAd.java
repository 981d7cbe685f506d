/*
 * Loads and shows a voice-read ad through SpeechVoiceSdk and turns its callbacks into base-class
 * notifications. loadAd builds an AdSlot from the tracker's user id and the position id. A
 * successful load counts only when reads remain; otherwise it is reported as error 999005. Errors
 * after the ad has shown are dropped. Rewards are scaled by sharingRatio, and getRewardInfo asks
 * the listener for a count, using fixed amounts by certification level when the listener gives
 * none.
 */
package voice.ad;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import ad.core.AdError2;
import adsdk.mediation.core.api.AdEventListener;

import org.json.JSONObject;

public class VoliceAd extends VoliceBaseAd implements VoiceAdListener, VoiceAdLoadListener {

    public float sharingRatio = 0.8f;
    public String rewardName = "金币";
    public AdSlot slot;
    public boolean adShown;
    public boolean adLoading2;

    public VoliceAd(Activity context, AdEventListener adListener, String posId) {
        super(context, adListener, posId);
    }

    @Override
    public void load() {
        super.load();
        adLoading2 = false;
        loadAd();
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void applyConfig(JSONObject config) {
        try {
            // A missing key gives 0.8, a null config throws a NullPointerException that is caught,
            // and a bad number leaves the current ratio.
            sharingRatio = Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
    }

    @Override
    public void show() {
        super.show();
        SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), this);
    }

    @Override
    public void onAdLoadSuccess(float iCpm, int certification, int surplusReadNum) {
        // Zero remaining reads is treated as a load failure, not as loaded.
        if (surplusReadNum > 0) {
            notifyLoaded();
        } else {
            notifyError(new AdError2(999005, "surplusReadNum <= 0"));
        }
    }

    @Override
    public void onAdLoadError(int code, String message) {
        notifyError(new AdError2(code, message));
    }

    @Override
    public void onAdShow() {
        adShown = true;
        notifyShow();
    }

    @Override
    public void onAdClose() {
        notifyClose();
    }

    @Override
    public void onAdError(int code) {
        // adShown is set in onAdShow and reset in loadAd, so only errors before the ad shows reach
        // the listener.
        if (!adShown) {
            notifyError(new AdError2(code, "告加载失败"));
        }
    }

    @Override
    public void onRewardVerify(String transId, float amount, int certification, boolean finish) {
        // The scaled amount is truncated by the cast: 100 × 0.8 gives 80, and 99 × 0.8 = 79.2
        // gives 79.
        onRewardFinish((int) (amount * sharingRatio), certification, finish);
    }

    @Override
    public AdReward getRewardInfo(float extraReward, AdReward prevReward, int certification, boolean rewardVerify) {
        String name = this.rewardName;
        // A null or blank name becomes the default reward name.
        prevReward.setRewardName(name == null || name.trim().isEmpty() ? "金币" : name);
        prevReward.setRewardCount(calcRewardCount(extraReward, certification));
        return prevReward;
    }

    public final float calcRewardCount(float rate, int certification) {
        // listener must be non-null here. The rate is scaled before the call (50 × 0.8 passes 40),
        // and a negative answer is raised to 0 by Math.max, which then falls through to the table
        // below.
        float rewardCount = Math.max(0, listener.getRewardCount((int) (rate * sharingRatio), certification));
        if (rewardCount > 0) {
            return rewardCount;
        } else {
            // fallback amounts by certification level
            switch (certification) {
                case 1:
                    rewardCount = 20;
                    break;
                case 2:
                    rewardCount = 300;
                    break;
                default:
                    // For example, certification 3 gives 900 and certification 0 gives 0.
                    rewardCount = certification * 300f;
                    break;
            }
            return rewardCount;
        }
    }

    public final void loadAd() {
        adShown = false;
        // The tracker's user id serves as both slot ids, so setUserId2 has to be called before
        // load for the slot to carry it.
        slot = new AdSlot.Builder().setUserId(tracker.userId)
                .mediaUserId(tracker.userId).resourceId(posId).build();
        SpeechVoiceSdk.getAdManger().loadVoiceAd(getActivity(), slot, this);
    }

}
