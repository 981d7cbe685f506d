/*
 * Checks VoliceAdWrapper built from a "VoliceAD" placement. A volice entry loads, shows, reports
 * success and closes, and it passes the user id down to its adapter's slot. An unsupported
 * platform and an unknown placement each report an error from the constructor alone, without any
 * load call.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.core.AdError2;
import ads.mediation.sdk.config.remote.AdConfigRepository;
import ads.mediation.sdk.core.RewardTaskListenerConfig;

@RunWith(RobolectricTestRunner.class)
public class VoliceAdWrapperTest {
    /**
     * Records callbacks in arrival order, and an error carries its code, e.g. "error 999997".
     */
    private final List<String> events = new ArrayList<>();
    private final RewardTaskListenerConfig listener = new RewardTaskListenerConfig() {
        @Override public void onSjmAdLoad() { events.add("load"); }
        @Override public void onSjmAdShow() { events.add("show"); }
        @Override public void onSjmAdSuccess(int reward, int stepNum, boolean multiple) { events.add("success"); }
        @Override public void onSjmAdClose() { events.add("close"); }
        // The rate is a constant 1 for any step.
        @Override public float getRate(int currStep, int maxStep) { return 1f; }
        @Override public void onSjmAdError(AdError2 error) { events.add("error " + error.getCode()); }
    };

    private VoliceAdWrapper wrapper(String posId, String entries) throws Exception {
        AdConfigRepository.getInstance().placements.put(posId, new JSONObject().put("VoliceAD", new JSONArray(entries)));
        // The activity is built but not set up, so the wrapper runs without a started activity.
        return new VoliceAdWrapper(Robolectric.buildActivity(Activity.class).get(), listener, posId);
    }

    @Test
    public void loadsShowsAndRewardsTheTaskForTheUser() throws Exception {
        VoliceAdWrapper task = wrapper("task", "[{platform:volice,adId:'9001'}]");
        // Set before load, and the last assertion checks that the id reached the adapter's slot.
        task.setUserId2("u1");
        task.load();
        shadowOf(Looper.getMainLooper()).idle();
        task.showWithParam("extra");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("load", "show", "success", "close"), events);
        assertEquals("u1", task.adapter.slot.userId);
    }

    @Test
    public void reportsAnUnsupportedPlatformAndAnUnknownPlacement() throws Exception {
        // The returned wrapper is dropped because its constructor has already reported the
        // platform.
        wrapper("task_ks", "[{platform:ks,adId:'9002'}]");
        new VoliceAdWrapper(Robolectric.buildActivity(Activity.class).get(), listener, "unknown");
        // Errors arrive in construction order without any looper idling, so both are reported
        // synchronously.
        assertEquals(Arrays.asList("error 999997", "error 999999"), events);
    }
}
