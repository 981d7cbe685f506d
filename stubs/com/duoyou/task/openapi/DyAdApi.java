// Stand-in for the Duoyou task SDK (not served by Maven Central): the ad-list entry. It keeps the
// title, the title-bar colour and the last slot and position it was asked to open, for a caller to read.
package com.duoyou.task.openapi;

import android.app.Activity;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();

    public String title;
    public int titleBarColor;
    public String openedSlotId;
    public int openedPosition;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBarColor(int color) {
        this.titleBarColor = color;
    }

    public void jumpAdList(Activity activity, String slotId, int position) {
        this.openedSlotId = slotId;
        this.openedPosition = position;
    }
}
