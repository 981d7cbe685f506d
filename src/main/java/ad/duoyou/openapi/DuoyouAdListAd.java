/*
 * Opens the Duoyou ad task list for a slot and task position, and forwards title and title-bar
 * colour changes to the shared DyAdApi instance after the base hooks run.
 */
package ad.duoyou.openapi;

import android.app.Activity;

import com.duoyou.task.openapi.DyAdApi;

import adsdk.mediation.core.api.AdEventListener;

public class DuoyouAdListAd extends DuoyouBaseAd {
    /**
     * Strong reference used by openAd, unlike the base class's weak one.
     */
    public Activity activity;

    public DuoyouAdListAd(final Activity activity, String slotId, AdEventListener listener) {
        super(activity, listener, slotId);
        this.activity = activity;
    }

    @Override
    public void onTitleBarColorChanged(int color) {
        super.onTitleBarColorChanged(color);
        DyAdApi.getDyAdApi().setTitleBarColor(color);
    }

    @Override
    public void openAd(String slot_id, int task_position) {
        DyAdApi.getDyAdApi().jumpAdList(activity, slot_id, task_position);
    }

    @Override
    public void onTitleChanged(String title) {
        super.onTitleChanged(title);
        DyAdApi.getDyAdApi().setTitle(title);
    }
}
