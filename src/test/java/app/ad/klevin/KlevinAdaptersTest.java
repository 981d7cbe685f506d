/*
 * Runs the Klevin interstitial, reward and splash adapters against the SDK started before each
 * test. It checks event order, and that a shown or unloaded ad refuses to show. It also checks
 * that a splash fetched by load is held until showIn, that showIn alone loads and attaches, and
 * that an SDK failure reaches the listener with the SDK's own code.
 */
package app.ad.klevin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.KlevinManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class KlevinAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    @Before
    public void startSdk() {
        // Each test starts with the SDK initialised under the same app id.
        KlevinManager.init(activity, "klevin-app");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void interstitialLoadsAndShowsOnce() {
        KlevinInterstitialAd ad = new KlevinInterstitialAd(activity, "1001", listener);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        ad.show();
        idle();
        // The shown ad is no longer valid, so a second show is "not ready".
        assertEvents("loaded", "show", "closed", "error");
        assertEquals(999001, listener.error.getCode());
    }

    @Test
    public void rewardLoadsThenShowsRewardsAndCloses() {
        KlevinRewardAd ad = new KlevinRewardAd(activity, "1002", listener, true);
        // Showing before loadAd reports the first "error".
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        assertEvents("error", "loaded", "cached", "show", "exposed", "complete", "reward", "closed");
    }

    @Test
    public void splashFetchedIsKeptUntilShown() {
        KlevinSplashAd splash = new KlevinSplashAd(activity, listener, "1003", 3);
        splash.load();
        idle();
        // load alone leaves the container empty.
        assertEquals(0, container.getChildCount());
        splash.showIn(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void splashLoadAndShowAttachesOnLoadAndReportsSdkErrors() {
        // Without a prior load, showIn loads the splash and attaches it once it arrives.
        new KlevinSplashAd(activity, listener, "1004", 3).showIn(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show", "closed");
        listener.events.clear();
        // Clearing the SDK's context makes the next splash fail inside the SDK, and its code,
        // 12003, is what reaches the listener.
        KlevinCore.getInstance().context = null;
        new KlevinSplashAd(activity, listener, "1005", 3).showIn(container);
        idle();
        assertEvents("error");
        assertEquals(12003, listener.error.getCode());
    }
}
