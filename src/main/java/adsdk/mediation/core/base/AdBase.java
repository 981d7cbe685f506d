package adsdk.mediation.core.base;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import adsdk.mediation.core.adapter.report.AdTracker;

/**
 * Base of the voice and Duoyou ads: reports the event their tracker holds. There is no reporting
 * server here, so a report is logged and kept in {@link #reports}.
 */
public class AdBase {
    public final List<String> reports = new ArrayList<>();

    public void reportEvent(Activity activity, AdTracker tracker) {
        String report = tracker.event + ":" + tracker.eventValue;
        reports.add(report);
        Log.i("AdBase", report);
    }
}
