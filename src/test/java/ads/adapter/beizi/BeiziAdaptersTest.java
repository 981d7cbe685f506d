/*
 * Exercises the Beizi splash, native and init adapters against the Robolectric main looper. The
 * splash shows through its countdown and applies a bid price, and an empty id yields one error.
 * Native ads draw into a container, or load without one, and report clicks. Init needs an appId
 * and sets the SDK's static personalisation flag from state_switch.
 */
package ads.adapter.beizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.beizi.fusion.BeiZis;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class BeiziAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * Runs every task posted to the paused main looper, which is where the adapters deliver their
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsThroughItsCountdownAndClosesOnce() throws Exception {
        BeiziSplashAdapter splash = new BeiziSplashAdapter(activity, listener, "b1", 3);
        splash.applyParams(new JSONObject("{\"price\":300}"));
        // showIn without a prior load still produces loaded, show and closed.
        splash.showIn(container);
        idle();
        assertEquals(Arrays.asList("loaded", "show", "closed"), listener.events);
        assertEquals(1, container.getChildCount());
        // Worked number: a configured price of 300 gives a bid price of 240, four fifths of it.
        assertEquals(240, splash.getBidPrice());
    }

    @Test
    public void splashWithAnEmptyIdReportsOneError() {
        new BeiziSplashAdapter(activity, listener, "", 3).load();
        idle();
        assertEquals(Arrays.asList("error"), listener.events);
    }

    @Test
    public void nativeDrawsIntoItsContainerAndReportsTheClick() {
        new BeiziNativeAdapter(activity, "n1", listener, container).loadAd();
        idle();
        // The native view is the container's first child, and clicking it adds "clicked".
        container.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "show", "clicked"), listener.events);
    }

    @Test
    public void nativeLoadsWithoutAContainer() {
        new BeiziNativeAdapter(activity, "n1", listener, null).loadAd();
        idle();
        assertEquals(Arrays.asList("loaded", "show"), listener.events);
    }

    @Test
    public void initNeedsAnAppIdAndTurnsPersonalisationOffOnlyForSwitch1() throws Exception {
        assertFalse(new BeiziInitAdapter(activity, new JSONObject()).init());
        assertTrue(new BeiziInitAdapter(activity, new JSONObject("{\"appId\":\"a\",\"state_switch\":1}")).init());
        // BeiZis.supportPersonalized is static, so the order matters: the next init, with no
        // state_switch, must turn it back on.
        assertFalse(BeiZis.supportPersonalized);
        assertTrue(new BeiziInitAdapter(activity, new JSONObject("{\"appId\":\"a\"}")).init());
        assertTrue(BeiZis.supportPersonalized);
    }
}
