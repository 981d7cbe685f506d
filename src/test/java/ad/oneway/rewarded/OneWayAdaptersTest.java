/*
 * Checks the OneWay reward, splash and init adapters under Robolectric, recording listener
 * callbacks as ordered event names. The activity is built without setup(), and the splash
 * container is never attached to it. Queued callbacks arrive after idle().
 */
package ad.oneway.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class OneWayAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final RecordingListener listener = new RecordingListener();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardShowsOnlyAReadyAdAndReports999001Otherwise() {
        OneWayRewardedAd ad = new OneWayRewardedAd(activity, "w1", listener, false);
        // Show before load reports 999001 at once; events are cleared so the later list starts
        // from the load.
        ad.show();
        assertEquals(999001, listener.error.getCode());
        listener.events.clear();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        // The ad was consumed by the previous show, so this call must add exactly one error at the
        // end.
        ad.show();
        idle();
        assertEquals(Arrays.asList("loaded", "show", "exposed", "complete", "reward", "closed", "error"), listener.events);
    }

    @Test
    public void splashShowInFetchesAndShows() {
        FrameLayout container = new FrameLayout(activity);
        // showIn with no earlier load fetches and shows in one call, adding one child view.
        new WwSplashAd(activity, listener, "s1", 3).showIn(container);
        idle();
        assertEquals(Arrays.asList("loaded", "show", "closed"), listener.events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void initNeedsAnAppId() throws Exception {
        // An empty config must fail; a config holding only appId "a" is enough to succeed.
        assertFalse(new OneWaySdkInit(activity, new JSONObject()).init());
        assertTrue(new OneWaySdkInit(activity, new JSONObject("{\"appId\":\"a\"}")).init());
    }
}
