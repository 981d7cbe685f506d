/*
 * Base class for the voice ad that holds the activity weakly, the event listener, the position and
 * scene ids, and an AdTracker. Each notify method calls the listener when it is non-null and then
 * records an event on the tracker. Start, error, show and reward events are also sent through
 * AdBase.reportEvent; load and close are only recorded. load() and show() are empty hooks for
 * subclasses.
 */
package voice.ad;

import android.app.Activity;

import adsdk.mediation.core.adapter.report.AdTracker;
import adsdk.mediation.core.adapter.report.AdTrackerImpl;
import ad.core.AdError2;
import adsdk.mediation.core.api.AdEventListener;
import adsdk.mediation.core.base.AdBase;
import adsdk.mediation.core.util.AdUtils2;

import java.lang.ref.WeakReference;

public abstract class VoliceBaseAd extends AdBase {

    /**
     * Held weakly, so getActivity can return null once the activity has been collected.
     */
    public WeakReference<Activity> activityRef;
    public AdEventListener listener;
    public boolean adLoading;

    public String posId;
    public String appId;
    public String callId;
    public String apiTag = "SjmVoliceAdApi";
    public int sceneId = 0;
    public AdTracker tracker;

    public VoliceBaseAd(Activity context, AdEventListener adListener, String posId) {
        this.activityRef = new WeakReference<>(context);
        this.listener = adListener;
        this.posId = posId;
        // appId has not been assigned at this point, so the tracker is created with its default
        // null value.
        tracker = new AdTrackerImpl(this.appId, posId);
        tracker.adType = "voice";
    }

    public void load() {

    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void show() {

    }

    /** The voice SDK's show takes no extra, so this is show(). */
    public void showWithParam(String extra) {
        show();
    }

    public void notifyLoaded() {
        if (listener != null) listener.onLoaded();
        // Unlike error, show and reward, this event is only recorded and is not sent through
        // reportEvent.
        tracker.setEvent("Event_Load", "onSjmAdLoad");
    }

    public void setUserId2(String userId) {
        tracker.userId = userId;
    }

    /**
     * The call id and tag are stored on both this object and the tracker, so the events reported
     * later carry them.
     */
    public void notifyStart(String callId, String apiTag) {
        this.callId = callId;
        this.apiTag = apiTag;
        tracker.callId = callId;
        tracker.apiTag = apiTag;
        tracker.setEvent("Event_Start", "onSjmAdStart");
        super.reportEvent(getActivity(), tracker);
    }

    public void notifyError(AdError2 error) {
        if (listener != null) listener.onSjmAdError(error);
        // The event text is the code and message joined by a colon, for example
        // "999005:surplusReadNum <= 0".
        tracker.setEvent("Event_Error", error.getCode() + ":" + error.getMessage());
        super.reportEvent(getActivity(), tracker);
    }

    public void notifyShow() {
        // The listener's show callback depends on the scene id, but the show event is reported in
        // every case.
        if (AdUtils2.isShowEnabled(sceneId)) {
            if (listener != null) {
                listener.onSjmAdShow();
            }
        }
        tracker.setEvent("Event_Show", "onSjmAdShow");
        super.reportEvent(getActivity(), tracker);
    }

    public void notifyClose() {
        if (listener != null) listener.onClosed();
        // Like the load event, the close event is only recorded on the tracker.
        tracker.setEvent("Event_Other", "onSjmAdClose");
    }

    public void onRewardFinish(int rewardCount, int certification, boolean rewardVerify) {
        if (listener != null) {
            listener.onReward(rewardCount, certification, rewardVerify);
        }
        // The event text ends with the certification level, for example "onSjmAdSuccess2".
        tracker.setEvent("Event_finish", "onSjmAdSuccess" + certification);
        super.reportEvent(getActivity(), tracker);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
}
