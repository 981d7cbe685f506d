/*
 * Exercises the Mintegral banner, native, interstitial, video interstitial, reward and splash
 * adapters, and the SDK init adapter, against the SDK classes on the test path. Each test loads,
 * runs the main looper, shows, runs the looper again, then checks the recorded events.
 * assertEvents clears the list after each check, so every later check covers only the events of
 * its own step.
 */
package mintegral.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class MtgAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
        listener.events.clear();
    }

    @Test
    public void bannerMovesToANewContainerAndNativeLoadsWithOrWithoutOne() {
        MtgBannerAd banner = new MtgBannerAd(activity, "mtg-p", "mtg-u", listener);
        banner.setAdContainer(container);
        banner.loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        idle();
        assertEvents("loaded", "show", "clicked");
        // Setting a new container moves the banner's view at once; no idle runs before the child
        // counts are checked.
        FrameLayout other = new FrameLayout(activity);
        banner.setAdContainer(other);
        assertEquals(1, other.getChildCount());
        assertEquals(0, container.getChildCount());
        new MtgNativeAd(activity, "mtg-p", "mtg-u", listener, container).loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show");
        // A native ad with a null container still reports loaded and show.
        new MtgNativeAd(activity, "mtg-p", "mtg-u", listener, null).loadAd();
        idle();
        assertEvents("loaded", "show");
    }

    @Test
    public void interstitialsLoadAndShow() {
        MtgInterstitialAd interstitial = new MtgInterstitialAd(activity, "mtg-p", "mtg-u", listener);
        interstitial.loadAd();
        idle();
        interstitial.show();
        idle();
        assertEvents("loaded", "cached", "show", "complete", "closed");
        // With an empty unit id every step fails: a show before any load, the load itself, and the
        // show after it each record one error, and the last error carries code 999001.
        MtgVideoInterstitialAd video = new MtgVideoInterstitialAd(activity, "mtg-p", "", listener);
        video.show();
        video.loadAd();
        idle();
        // No idle runs after this show, so its error reaches the listener without going through
        // the looper.
        video.show();
        assertEvents("error", "error", "error");
        assertEquals(999001, listener.error.getCode());
    }

    @Test
    public void rewardIsGrantedForAWatchedVideo() throws Exception {
        MtgRewardAd ad = new MtgRewardAd(activity, "mtg-p", "mtg-u", listener, true);
        ad.applyParams(new JSONObject("{\"unitID\":\"mtg-u2\"}"));
        ad.loadAd();
        idle();
        ad.show();
        idle();
        assertEvents("loaded", "show", "complete", "reward", "closed");
    }

    @Test
    public void splashTellsTimeUpFromSkip() {
        MtgSplashAd splash = new MtgSplashAd(activity, listener, "mtg-p", "mtg-u", 9);
        // A timeout of 9 passed to the constructor leaves loadTimeout at 5.
        assertEquals(5, splash.loadTimeout);
        splash.load();
        idle();
        splash.showIn(container);
        idle();
        assertEvents("loaded", "show", "closed");
        // With countdownDone cleared, a direct onDismiss call still yields a single closed event,
        // and it does so without an idle.
        splash.countdownDone = false;
        splash.onDismiss(null, 1);
        assertEvents("closed");
    }

    @Test
    public void sdkStartsFromItsConfig() throws Exception {
        MtgSdkInitAdapter init = new MtgSdkInitAdapter(activity,
                new JSONObject("{\"appId\":\"mtg-app\",\"appKey\":\"mtg-key\",\"state_switch\":1}"));
        // A config with appId and appKey makes init return true. The appKey reaches the SDK
        // config, and state_switch 1 leaves doNotTrack set. An empty config makes init return
        // false.
        assertTrue(init.init());
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        assertEquals("mtg-key", sdk.config.get("appKey"));
        assertTrue(sdk.doNotTrack);
        assertFalse(new MtgSdkInitAdapter(activity, new JSONObject()).init());
    }
}
