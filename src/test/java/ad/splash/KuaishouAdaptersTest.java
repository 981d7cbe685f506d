/*
 * Drives the Kuaishou adapters under Robolectric, using a FragmentActivity so the content-page
 * adapter can add a fragment. Before each test, xUtils is initialised and the SDK is started with
 * appId 5001. Each start() builds a fresh init adapter and rewrites the SDK's static config, so
 * the latest call decides what later adapters see. Tests assert the ordered events recorded by a
 * RecordingListener. They advance the main looper with idle(), or with idleFor where a countdown
 * must elapse.
 */
package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.sjm.sjmdaly.R;
import com.sjm.sjmsdk.adSdk.ks.SjmKsContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

import java.time.Duration;
import java.util.Arrays;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdaptersTest {
    /**
     * setup() attaches the activity so views and fragments added to its layout can be found and
     * clicked.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    /**
     * Returns init()'s result, letting tests check both successful and rejected configs.
     */
    private boolean start(String config) throws Exception {
        return new KuaishouSdkInitAdapter(activity, new JSONObject(config)).init();
    }

    @Before
    public void startSdk() throws Exception {
        // xUtils is given the application before the SDK start that follows.
        x.Ext.init(activity.getApplication());
        start("{\"appId\":\"5001\"}");
    }

    @Test
    public void startsTheSdkFromAConfigOrABareAppId() throws Exception {
        // With state_switch 1, the test expects personal recommendation off, a custom controller
        // set and the context to report the package name from pkg.
        assertTrue(start("{\"appId\":\"5002\",\"state_switch\":1,\"pkg\":\"com.example.host\"}"));
        assertEquals("5002", KsAdSDK.config.appId);
        assertFalse(KsAdSDK.personalRecommend);
        assertNotNull(KsAdSDK.config.customController);
        assertEquals("com.example.host", SjmKsContext.getInstance(activity).getPackageName());
        // A config without appId must be rejected.
        assertFalse(start("{\"state_switch\":1}"));
        // initSdkWithAppId takes the id directly, so a null config is accepted here.
        assertTrue(new KuaishouSdkInitAdapter(activity, null).initSdkWithAppId("5003"));
        assertEquals("5003", KsAdSDK.config.appId);
        // A config using pkgName instead of pkg still starts and updates the app id;
        // initSdkFromConfig is checked the same way below.
        assertTrue(start("{\"appId\":\"5004\",\"pkgName\":\"com.example.other\"}"));
        assertEquals("5004", KsAdSDK.config.appId);
        assertTrue(new KuaishouSdkInitAdapter(activity, new JSONObject("{\"appId\":\"5005\",\"pkgName\":\"com.example.other\"}")).initSdkFromConfig());
        assertEquals("5005", KsAdSDK.config.appId);
    }

    @Test
    public void splashShowsInTheContainerAndReportsBeforeStartUp() throws Exception {
        KsSplashAdapter splash = new KsSplashAdapter(activity, listener, "7001", 3000);
        // With sharing 0.5, the expected bid price is 250.
        splash.applyParams(new JSONObject("{\"sharing\":\"0.5\"}"));
        splash.showIn(container);
        idle();
        assertEvents("loaded", "show", "closed");
        assertEquals(1, container.getChildCount());
        assertEquals(250, splash.getBidPrice());

        listener.events.clear();
        // Restarting with an empty appId makes the next splash fail synchronously, with code
        // 999988 and no view added.
        start("{\"appId\":\"\"}");
        new KsSplashAdapter(activity, listener, "7001", 3000).showIn(container);
        assertEvents("error");
        assertEquals(999988, listener.error.getCode());
    }

    @Test
    public void nativeSplashCountsDownToDismissAndSkipCloses() {
        KuaishouNativeAd ad = new KuaishouNativeAd(activity, listener, "7002", 3000);
        ad.load();
        // Loading first and then calling showIn gives loaded and show; the close comes only after
        // time passes.
        ad.showIn(container);
        idle();
        assertEvents("loaded", "show");
        TextView skip = container.findViewById(R.id.sjm_ks_button_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Moving the clock 6 seconds covers the 3000 ms countdown, which must end with one
        // "closed".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEvents("loaded", "show", "closed");

        listener.events.clear();
        FrameLayout other = new FrameLayout(activity);
        new KuaishouNativeAd(activity, listener, "7002", 3000).showIn(other);
        idle();
        // Pressing skip and then letting the countdown's time pass must still record only one
        // "closed"; the container is expected to be hidden.
        other.findViewById(R.id.sjm_ks_button_skip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEvents("loaded", "show", "closed");
        assertEquals(View.GONE, other.getVisibility());
    }

    @Test
    public void feedBannerShowsItsViewAndReportsBids() throws Exception {
        KsFeedAdapter banner = new KsFeedAdapter(activity, "7003", listener);
        banner.applyParams(new JSONObject("{\"sharing\":\"0.5\"}"));
        banner.setAdContainer(container);
        banner.loadAd();
        idle();
        container.getChildAt(0).performClick();
        idle();
        assertEvents("loaded", "show", "clicked");
        // With sharing 0.5, the reported price is 250.
        assertEquals(250, banner.getEcpmPrice());
        // The test expects sendBidEcpm to pass 500 to the feed ad. reportExposureFailed(1, 300,
        // "gdt") must reach it as code 2, with adnName "guangdiantong".
        banner.sendBidEcpm();
        banner.reportExposureFailed(1, 300, "gdt");
        assertEquals(500, banner.feedAd.bidEcpm);
        assertEquals(2, banner.feedAd.exposureFailedCode);
        assertEquals("guangdiantong", banner.feedAd.exposureFailedReason.adnName);
    }

    @Test
    public void anEmptyAdListIsReportedAsAnError() {
        // Negative slot ids are the case in which each of the four adapters must report one error
        // and leave the container empty.
        KsFeedAdapter banner = new KsFeedAdapter(activity, "-7003", listener);
        banner.setAdContainer(container);
        banner.loadAd();
        new KuaishouFeedAd(activity, "-7004", listener, container).loadAd();
        new KsInterstitialAdapter(activity, "-7006", listener).loadAd();
        new KuaishouNativeAd(activity, listener, "-7002", 3000).showIn(container);
        idle();
        assertEvents("error", "error", "error", "error");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedAdBindsIntoItsContainer() {
        new KuaishouFeedAd(activity, "7004", listener, container).loadAd();
        idle();
        assertEvents("loaded", "show");
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void fullScreenVideoPlaysThroughOnceLoaded() {
        KsFullScreenVideoAdapter video = new KsFullScreenVideoAdapter(activity, "7005", listener);
        // Show before load gives the leading error; the later load and show still run the full
        // sequence.
        video.show();
        video.loadAd();
        idle();
        video.show();
        idle();
        assertEvents("error", "loaded", "cached", "show", "complete", "closed");
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        KsInterstitialAdapter interstitial = new KsInterstitialAdapter(activity, "7006", listener);
        interstitial.loadAd();
        idle();
        interstitial.show();
        idle();
        // A second show on the same load is refused with code 999002.
        interstitial.show();
        assertEvents("loaded", "show", "closed", "error");
        assertEquals(999002, listener.error.getCode());
    }

    @Test
    public void rewardVideoRewardsOnceShownInLandscapeWhenSet() throws Exception {
        KuaishouRewardVideoAd reward = new KuaishouRewardVideoAd(activity, "7007", listener, true);
        // The isLandscape param is expected to reach the reward ad's play config as showLandscape.
        reward.applyParams(new JSONObject("{\"isLandscape\":true}"));
        reward.loadAd();
        idle();
        reward.show();
        idle();
        assertEvents("loaded", "show", "exposed", "complete", "reward", "closed");
        assertTrue(reward.rewardVideoAd.playConfig.showLandscape);
    }

    @Test
    public void contentPageFragmentIsAddedToTheContainerId() {
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        // With a FragmentActivity, showContent must place a fragment under the given id, adding
        // one child view.
        new KsContentPageAdapter(activity, listener, "7008").showContent(host.getId());
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(host.getId()));
        assertEquals(1, host.getChildCount());

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity passed together with a fragment manager still fails synchronously, with
        // code 999997.
        new KsContentPageAdapter(plain, listener, "7008").showContent(host.getId(), activity.getSupportFragmentManager());
        assertEvents("error");
        assertEquals(999997, listener.error.getCode());
    }
}
