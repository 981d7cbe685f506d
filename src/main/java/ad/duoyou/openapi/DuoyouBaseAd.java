/*
 * Base for Duoyou ads that keeps the activity weakly, along with the listener, the slot and one
 * AdTracker tagged with platform "dw". onAdStart records the request id and SDK name on both this
 * object and the tracker, so later error reports carry them. onAdError notifies the listener first
 * and then reports an error event.
 */
package ad.duoyou.openapi;

import android.app.Activity;

import adsdk.mediation.core.adapter.report.AdTracker;
import adsdk.mediation.core.adapter.report.AdTrackerImpl;
import adsdk.mediation.core.base.AdBase;
import ad.core.AdError2;
import adsdk.mediation.core.api.AdEventListener;

import java.lang.ref.WeakReference;

public abstract class DuoyouBaseAd extends AdBase {
    public AdTracker tracker;
    public AdEventListener listener;
    public WeakReference<Activity> activityRef;
    public boolean loaded;
    /**
     * sdkName starts as "DuoWanAD" and is replaced by whatever onAdStart receives.
     */
    public String requestId, sdkName = "DuoWanAD";
    public String slotId,appId;

    public DuoyouBaseAd(Activity activity, AdEventListener listener, String slotId) {
        super();
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
        this.slotId = slotId;
        tracker = new AdTrackerImpl(appId, slotId);
        tracker.platform="dw";
    }

    public abstract void openAd(String slot_id, int task_position);

    public void setLoaded(boolean isLoad) {
        this.loaded = isLoad;
    }

    /**
     * Returns null once the activity has been collected, and reportEvent is then given that null.
     */
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void onTitleChanged(String title) {}

    public void onTitleBarColorChanged(int color) {}

    public void onAdError(AdError2 error) {
        if (listener != null) {
            listener.onSjmAdError(error);
        }

        // Event text is "code:message", e.g. code 10000 with message "timeout" gives
        // "10000:timeout".
        tracker.setEvent("Event_Error", error.getCode() + ":" + error.getMessage());
        reportEvent(getActivity(), tracker);


    }

    public void onAdStart(String requestId, String sdkName) {
        this.requestId = requestId;
        this.sdkName = sdkName;
        tracker.requestId=requestId;
        tracker.sdkName=sdkName;

        tracker.setEvent("Event_Start", "onSjmAdStart");
        reportEvent(getActivity(), tracker);
    }

}
