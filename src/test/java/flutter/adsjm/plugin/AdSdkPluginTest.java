/*
 * Drives AdSdkPlugin through FlutterHost and checks the events each method call produces on its
 * stream. The calls cover a reward video, an interstitial, a full-screen video on the express
 * stream, a reward task, the splash activity, and a banner platform view with a method channel of
 * its own. Events accumulate in the host across calls within one test.
 */
package flutter.adsjm.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Each method call, as the host attaches the plug-in, reaches its ad; the events arrive on its channel. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkPluginTest {
    private final FlutterHost host = new FlutterHost();

    /**
     * Each call must answer success with null, and the returned list keeps growing across calls in
     * one test.
     */
    private List<String> call(String method, Map<String, Object> args) {
        assertEquals(null, host.call(AdSdkPlugin.CHANNEL, method, args));
        return host.events;
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        assertEquals(Arrays.asList("rewardVideo onSjmAdLoaded", "rewardVideo onSjmAdVideoCached", "rewardVideo onSjmAdShow",
                "rewardVideo onSjmAdVideoComplete", "rewardVideo onSjmAdReward", "rewardVideo onSjmAdClosed", "rewardVideo end"),
                call("loadRewardVideo", Map.of("id", "demo_reward", "tag", "u1")));
        // Loaded and reward carry the ad id.
        assertEquals("7000005", host.ids.get(0));
        // Index 4 is the reward event, and index 0 is the loaded event.
        assertEquals("7000005", host.ids.get(4));
    }

    @Test
    public void interstitialLoadsAndShows() {
        assertEquals(Arrays.asList("interstitial onSjmAdLoaded", "interstitial onSjmAdShow", "interstitial onSjmAdClosed", "interstitial end"),
                call("loadInterstitial", Map.of("id", "demo_interstitial")));
    }

    @Test
    public void fullScreenVideoReportsAnUnknownPlacementThenLoadsAgain() {
        // The unknown placement errors and ends the express stream, so the test listens to it
        // again before the next call.
        call("loadFullScreenVideo", Map.of("id", "unknown"));
        host.listen("express");
        assertEquals(Arrays.asList("express onSjmAdError 999999", "express end", "express onSjmAdLoaded", "express onSjmAdVideoCached", "express onSjmAdShow",
                "express onSjmAdVideoComplete", "express onSjmAdClosed", "express end"),
                call("loadFullScreenVideo", Map.of("id", "demo_fullscreen")));
    }

    @Test
    public void rewardTaskLoadsShowsAndRewards() {
        // The task stream sends no end event after closing.
        assertEquals(Arrays.asList("task onSjmAdLoad", "task onSjmAdShow", "task onSjmAdSuccess", "task onSjmAdClose"),
                call("loadRewardTask", Map.of("id", "demo_task", "userId", "u1")));
    }

    @Test
    public void splashActivityReportsOnTheSplashChannelAndFinishes() {
        assertEquals(Arrays.asList("splash onSjmAdLoaded", "splash onSjmAdShow", "splash onSjmAdDismissed"),
                call("showSplash", Map.of("id", "demo_splash", "timeout", 5)));
        // The splash activity started by the call is finishing after its dismissal.
        assertTrue(host.started.isFinishing());
    }

    @Test
    public void bannerViewLoadsIntoItsContainer() {
        // The view id 3 names the view's own channel, CHANNEL/ADView_3.
        ViewGroup container = (ViewGroup) host.createView(3).getView();
        assertEquals(null, host.call(AdSdkPlugin.CHANNEL + "/ADView_3", "load", Map.of("id", "demo_banner")));
        assertEquals(Arrays.asList("banner onSjmAdLoaded", "banner onSjmAdShow"), host.events);
        assertEquals(1, container.getChildCount());
    }
}
