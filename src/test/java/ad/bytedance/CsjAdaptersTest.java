/*
 * Drives the bytedance adapters under Robolectric and checks the exact, ordered list of callbacks
 * each one delivers to a RecordingListener. setUp resets shared static state before every test: it
 * clears the AdSdkManager instance and marks AdSdkState as initialized. Adapters therefore behave
 * as if the SDK were already started, unless a test clears the flag again. Most callbacks are
 * posted to the paused main looper and arrive only when idle() runs, so tests call it after each
 * load, show or click step. Asserting before idle() would see fewer events.
 */
package ad.bytedance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;
import ad.mediation.adapter.AdSdkManager;
import ad.mediation.adapter.AdSdkState;

@RunWith(RobolectricTestRunner.class)
public class CsjAdaptersTest {
    private Activity activity;
    private FrameLayout container;
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        // Static state would otherwise carry over between tests; tests that check start-up
        // behaviour set the flag back to false themselves.
        AdSdkManager.instance = null;
        AdSdkState.initialized = true;
        // setup() moves the activity through its lifecycle, so the container set as content view
        // is attached and its children can be clicked.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * Runs every task queued on the main looper, which is where the adapters' callbacks land.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the whole ordered list, so an extra, missing or reordered callback fails the test,
     * not only an absent one.
     */
    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void initStartsTheSdkFromItsConfigAndAdaptersThenLoad() throws Exception {
        AdSdkState.initialized = false;
        // The test expects appId to become TTAdSdk.config.appId and pkg to become the package name
        // of the context the SDK receives.
        JSONObject config = new JSONObject("{\"appId\":\"5001\",\"pkg\":\"com.other.app\",\"state_switch\":1}");
        // init() already returns true here, but the SDK fields are only read after idle(), once
        // the queued start has run.
        assertTrue(new CsjSdkInitAdapter(activity, config).init());
        idle();
        assertEquals("5001", TTAdSdk.config.appId);
        assertEquals("com.other.app", TTAdSdk.context.getPackageName());
        // Once the SDK is started, a reward load reports loaded followed by cached.
        new RewardVideoAdapter(activity, "r1", listener, false).loadAd();
        idle();
        assertEvents("loaded", "cached");
    }

    @Test
    public void adaptersUsedBeforeStartUpReportTheirError() {
        // With the flag cleared, each of the four adapters reports one error and nothing else; the
        // listener keeps only the latest error, so the code checked is the last adapter's.
        AdSdkState.initialized = false;
        BannerAdapter banner = new BannerAdapter(activity, "b1", listener);
        banner.setAdContainer(container);
        banner.loadAd();
        new RewardVideoAdapter(activity, "r1", listener, false).loadAd();
        new SplashAdAdapter(activity, listener, "s1", 3).load();
        new CachedFullScreenVideoAdapter(activity, "c1", listener).loadAd();
        idle();
        assertEvents("error", "error", "error", "error");
        assertEquals(999985, listener.error.getCode());
    }

    @Test
    public void bannerShowsInItsContainerAndAnEmptyIdFailsOnce() {
        BannerAdapter banner = new BannerAdapter(activity, "b1", listener, container);
        banner.loadAd();
        idle();
        // The banner view is the container's first child; clicking it adds "clicked" after loaded
        // and show.
        container.getChildAt(0).performClick();
        idle();
        assertEvents("loaded", "show", "clicked");

        // Events are cleared so the empty-id case is checked on its own: it must yield a single
        // error.
        listener.events.clear();
        new BannerAdapter(activity, "", listener, container).loadAd();
        idle();
        assertEvents("error");
    }

    @Test
    public void bannerRenderFailureIsNotAClick() {
        // The render-failure callback is invoked directly with a null view and must record one
        // error, not a click.
        new BannerAdapter(activity, "b1", listener, container).onRenderFail(null, "render", 1);
        assertEvents("error");
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        FullScreenVideoAdapter ad = new FullScreenVideoAdapter(activity, "f1", listener);
        // A show before any load fails with code 999001 and does not block the later load and
        // show.
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        assertEvents("error", "loaded", "cached", "show", "complete", "closed");
        assertEquals(999001, listener.error.getCode());
    }

    @Test
    public void cachedFullScreenVideoLoadsOnCacheAndShows() {
        // Unlike the plain full-screen adapter, the expected list has no "cached" or "complete"
        // event.
        CachedFullScreenVideoAdapter ad = new CachedFullScreenVideoAdapter(activity, "c1", listener);
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        assertEvents("error", "loaded", "show", "closed");
    }

    @Test
    public void nativeExpressRendersIntoTheContainer() {
        new NativeExpressAdapter(activity, "n1", listener, container).loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show");
    }

    @Test
    public void rewardVideoLoadsShowsAndRewardsOnce() {
        RewardVideoAdapter ad = new RewardVideoAdapter(activity, "r1", listener, false);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        // This second show comes after the ad was consumed; it must give one error instead of a
        // replay, so the reward is recorded only once.
        ad.show();
        assertEvents("loaded", "cached", "show", "exposed", "complete", "reward", "closed", "error");
    }

    @Test
    public void splashFetchedThenShownOnLoadedOrFetchedAndShownAtOnce() {
        // A one-element array lets the anonymous listener reach the adapter, which is only created
        // after the listener.
        SplashAdAdapter[] splash = new SplashAdAdapter[1];
        RecordingListener showOnLoaded = new RecordingListener() {
            @Override
            public void onSjmAdLoaded() {
                super.onSjmAdLoaded();
                // At load time nothing is in the container yet, so loading alone must not add a
                // view; showIn is called from inside the loaded callback.
                assertEquals(0, container.getChildCount());
                splash[0].showIn(container);
            }
        };
        splash[0] = new SplashAdAdapter(activity, showOnLoaded, "s1", 3);
        splash[0].load();
        idle();
        assertEquals(Arrays.asList("loaded", "show", "closed"), showOnLoaded.events);

        // Second case: showIn with no earlier load must fetch and show in one call, then report
        // the click.
        container.removeAllViews();
        new SplashAdAdapter(activity, listener, "s2", 3).showIn(container);
        idle();
        container.getChildAt(0).performClick();
        idle();
        assertEvents("loaded", "show", "closed", "clicked");
    }

    @Test
    public void splashRenderFailureAfterAFailedLoadIsReported() {
        SplashAdAdapter splash = new SplashAdAdapter(activity, listener, "s1", 3);
        splash.onSplashLoadFail(new CSJAdError(1, "load"));
        // The looper is not idled, so this load delivers nothing. Only the two direct failure
        // callbacks are recorded, and the stored error is the later render one, with code 2.
        splash.load();
        splash.onSplashRenderFail(null, new CSJAdError(2, "render"));
        assertEvents("error", "error");
        assertEquals(2, listener.error.getCode());
    }
}
