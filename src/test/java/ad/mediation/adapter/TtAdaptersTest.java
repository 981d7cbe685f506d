/*
 * Drives the mediation-package adapters under Robolectric and checks the ordered events each
 * delivers to a RecordingListener. Before every test, setUp clears the shared AdSdkManager
 * instance and marks the SDK as initialized; tests of start-up behaviour clear the flag
 * themselves. Callbacks queued on the main looper appear only after idle(). The error-path tests
 * instead assert straight after the call, which shows that those errors are reported
 * synchronously.
 */
package ad.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class TtAdaptersTest {
    private Activity activity;
    private FrameLayout container;
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        // Resetting static state keeps one test's SDK manager and start-up flag from reaching the
        // next.
        AdSdkManager.instance = null;
        AdSdkState.initialized = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void initializerStartsTheSdkAndRewardVideoLoadsShowsAndRewards() {
        AdSdkState.initialized = false;
        // The flag is only expected to be true after idle() has run the queued start-up.
        TtSdkInitializer.init(activity, "5001", "key");
        idle();
        assertTrue(AdSdkState.initialized);
        RewardVideoAd ad = new RewardVideoAd(activity, "r1", listener, true);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        // With the final constructor flag set to true, the expected sequence is still the same
        // seven events as the other reward adapters.
        assertEvents("loaded", "cached", "show", "exposed", "complete", "reward", "closed");
    }

    @Test
    public void bannerShowsInItsContainer() {
        BannerExpressAd banner = new BannerExpressAd(activity, "b1", listener);
        banner.setAdContainer(container);
        banner.loadAd();
        idle();
        container.getChildAt(0).performClick();
        idle();
        assertEvents("loaded", "show", "clicked");
    }

    @Test
    public void bannerRenderFailureIsNotAClick() {
        // The render-failure callback is called directly with a null view and must record one
        // error, not a click.
        new BannerExpressAd(activity, "b1", listener).onRenderFail(null, "render", 1);
        assertEvents("error");
    }

    @Test
    public void adaptersUsedBeforeStartUpReportTheirError() {
        AdSdkState.initialized = false;
        // No idle() is needed here: when the SDK is not started, both adapters report their error
        // during loadAd itself.
        new InteractionExpressAd(activity, "i1", listener).loadAd();
        new CachedFullScreenVideoAd(activity, "c1", listener).loadAd();
        assertEvents("error", "error");
        assertEquals(999985, listener.error.getCode());
    }

    @Test
    public void fullScreenVideosLoadAndShow() {
        FullScreenVideoAdapter video = new FullScreenVideoAdapter(activity, "f1", listener);
        // Show before load reports code 999001 and still leaves the adapter usable for the load
        // and show that follow.
        video.show();
        video.loadAd();
        idle();
        video.show();
        idle();
        assertEvents("error", "loaded", "cached", "show", "complete", "closed");
        assertEquals(999001, listener.error.getCode());

        // Events are cleared so the cached variant is checked alone; unlike the plain adapter, it
        // reports no "cached" or "complete".
        listener.events.clear();
        CachedFullScreenVideoAd cached = new CachedFullScreenVideoAd(activity, "c1", listener);
        cached.loadAd();
        idle();
        cached.show();
        idle();
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void interstitialLoadsAfterRenderAndShowsOnce() throws Exception {
        InteractionExpressAd ad = new InteractionExpressAd(activity, "i1", listener);
        // With scale "3:2", the test expects expressWidth to end up as 450.
        ad.applyParams(new JSONObject("{\"scale\":\"3:2\"}"));
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        // A third show after the ad was consumed gives the final error. The stored code, 999002,
        // is from this call, because the listener keeps only the latest error.
        ad.show();
        assertEvents("error", "loaded", "show", "closed", "error");
        assertEquals(999002, listener.error.getCode());
        assertEquals(450f, ad.expressWidth, 0f);
    }

    @Test
    public void nativeExpressRendersIntoTheContainerAndAnEmptyIdOrAnswerFailsOnce() {
        new NativeExpressAd(activity, "n1", listener, container).loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show");

        listener.events.clear();
        // An empty slot id must fail once and add nothing.
        new NativeExpressAd(activity, "", listener, container).loadAd();
        idle();
        assertEvents("error");

        listener.events.clear();
        // The load callback is fed an empty list directly; this must record one error rather than
        // a show.
        new NativeExpressAd(activity, "n1", listener, container).onNativeExpressAdLoad(Collections.emptyList());
        assertEvents("error");
    }
}
