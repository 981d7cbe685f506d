/*
 * Drives the WindMill adapters under Robolectric and compares each one's ordered events, recorded
 * by a RecordingListener, with the expected list. The activity is set up once per test instance,
 * and each test builds its own adapters. Queued callbacks arrive after idle(). The tests cover
 * show before load, repeated show, moving a banner between containers and the dislike path. They
 * also check how the shared price params are read.
 */
package ad.windmill.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class WindMillAdaptersTest {
    private final RecordingListener listener = new RecordingListener();
    /**
     * setup() brings the activity to a state where a container set as its content view can be
     * clicked.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void bannerLoadsIntoTheContainerReportsShowAndClickAndMovesToANewOne() {
        // The container is attached so the banner's child view receives the click below.
        activity.setContentView(container);
        WindMillBannerAd ad = new WindMillBannerAd(activity, "b1", listener);
        ad.setAdContainer(container);
        ad.loadAd();
        idle();
        container.getChildAt(0).performClick();
        idle();
        assertEvents("loaded", "show", "clicked");
        FrameLayout other = new FrameLayout(activity);
        // Switching containers moves the already shown banner view: the new container gains it and
        // the old one ends up empty.
        ad.setAdContainer(other);
        assertEquals(1, other.getChildCount());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullScreenVideoShowsOncePerLoad() {
        WindMillInterstitialAd ad = new WindMillInterstitialAd(activity, "i1", listener);
        // Show before load records the leading error without stopping the later load.
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        // The ad was already shown once, so this call must add a final error with code 999002.
        ad.show();
        assertEvents("error", "loaded", "cached", "show", "complete", "closed", "error");
        assertEquals(999002, listener.error.getCode());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        WindMillInterstitialLegacyAd ad = new WindMillInterstitialLegacyAd(activity, "i2", listener);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void nativeFeedRendersIntoTheContainerAndDislikeDismissesIt() {
        WindMillNativeFeedAd ad = new WindMillNativeFeedAd(activity, "n1", listener, container);
        ad.loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        // The dislike callback is invoked directly; it must remove the view, hide the container
        // and report "closed".
        ad.nativeAdData.dislikeCallback.onSelected(0, "dislike", false);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void nativeFeedLoadsAndShowsWithoutAContainer() {
        // A null container is allowed: load and show are still reported.
        new WindMillNativeFeedAd(activity, "n1", listener, null).loadAd();
        idle();
        assertEvents("loaded", "show");
    }

    @Test
    public void rewardPlaysOnceAndRefusesAShowOfAnAdNoLongerReady() {
        WindMillRewardAd ad = new WindMillRewardAd(activity, "r1", listener, false);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        ad.show();
        idle();
        assertEvents("loaded", "cached", "show", "exposed", "complete", "reward", "closed", "error");
        assertEquals(999001, listener.error.getCode());
    }

    @Test
    public void splashShowsWhatLoadFetched() {
        WindMillSplashAd ad = new WindMillSplashAd(activity, listener, "s1", 3);
        ad.load();
        idle();
        ad.showIn(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void applyParamsReachesEachAdaptersOwnReading() throws Exception {
        // With price 300 and sharing 0.5, both the banner and the splash are expected to report
        // 150, each through its own getter.
        JSONObject params = new JSONObject().put("price", 300).put("sharing", "0.5");
        WindMillBannerAd banner = new WindMillBannerAd(activity, "b1", listener);
        WindMillSplashAd splash = new WindMillSplashAd(activity, listener, "s1", 3);
        banner.applyParams(params);
        splash.applyParams(params);
        assertEquals(150, banner.getSharedPrice());
        assertEquals(150, splash.getPrice());
    }

    @Test
    public void anEmptyIdFailsOnce() {
        // An empty slot id must report one error and add no view.
        WindMillSplashAd ad = new WindMillSplashAd(activity, listener, "", 3);
        ad.showIn(container);
        idle();
        assertEvents("error");
        assertEquals(0, container.getChildCount());
    }
}
