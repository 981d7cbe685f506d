/*
 * Drives the direct splash, feed and video adapters under Robolectric with a recording listener,
 * checking the order of reported events and the views left in the container. Each test runs a load
 * step, runs the main looper, then runs a show or click step and runs the looper again, because
 * the adapters' callbacks reach the listener only once the queued main-thread tasks run.
 */
package mediation.sdk.core.adapter.direct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class DirectAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * Runs the tasks already queued on the main looper; without it, posted callbacks would not yet
     * be in listener.events when the asserts read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashFetchedByLoadIsShownByShowIn() {
        DirectSplashAdapter splash = new DirectSplashAdapter(activity, listener, "d1", 3, 0);
        splash.load();
        idle();
        splash.showIn(container);
        idle();
        assertEquals(Arrays.asList("loaded", "show", "closed"), listener.events);
        // showIn leaves exactly one child view in the container.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void feedBuiltWithoutContainerLoadsIntoTheOneItIsGiven() {
        // The feed is built with no container and gets one through setAdContainer before loadAd.
        DirectFeedAdapter feed = new DirectFeedAdapter(activity, "f1", listener, 0);
        feed.setAdContainer(container);
        feed.loadAd();
        idle();
        container.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "show", "clicked"), listener.events);
    }

    @Test
    public void videoLoadsThenPlaysToClose() {
        DirectVideoAdapter video = new DirectVideoAdapter(activity, "v1", listener);
        video.loadAd();
        idle();
        video.show();
        idle();
        assertEquals(Arrays.asList("loaded", "show", "cached", "complete", "closed"), listener.events);
    }
}
