/*
 * Reads the activity's display metrics to give screen sizes in pixels, and converts them to
 * density-independent pixels by dividing by the display density. The Px and Dp getters near the
 * end are aliases built on getScreenWidth, getScreenHeight and pxToDp.
 */
package ads.mediation.sdk.util;

import android.app.Activity;

/**
 * Screen measures for the adapters' requests.
 */
public class AdUtils {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(Activity activity, int px) {
        // Dividing an int by the float density gives a float, so fractions are kept: for example,
        // 1080 px at density 3.0 gives 360.0 dp.
        return px / activity.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp(Activity activity) {
        return pxToDp(activity, getScreenWidth(activity));
    }

    public static float getWidthDp(Activity activity) {
        return getScreenWidthDp(activity);
    }

    public static float getHeightDp(Activity activity) {
        return pxToDp(activity, getScreenHeight(activity));
    }

    public static int getWidthPx(Activity activity) {
        return getScreenWidth(activity);
    }

    public static int getHeightPx(Activity activity) {
        return getScreenHeight(activity);
    }
}
