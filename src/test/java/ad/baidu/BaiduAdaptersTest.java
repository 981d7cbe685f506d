/*
 * Robolectric tests that drive each Baidu adapter and compare the ordered event names recorded by
 * a RecordingListener. Each test builds adapters on an activity that has been set up, idles the
 * main looper between steps so that posted callbacks arrive, and then checks the whole event list.
 * The tests cover banner sizing, showing an interstitial only once, feed dialogs, feed stream
 * drawing, video play-through, both splash paths, novel view events, bidding values handed to the
 * ad objects, and the single error for an empty id.
 */
package ad.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.sjm.sjmdaly.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.x;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.base.BaseSjmNovelAd;
import ad.core.AdError2;
import ad.core.RecordingListener;
import ads.mediation.sdk.base.InterstitialAdBase2;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {
    /**
     * setup takes the activity through create, start and resume, so it can host views and dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * listener.
     */
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * Runs every task already queued on the main looper; the adapters post their callbacks there,
     * so events only appear after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        // Compares the whole list in order, so an extra, missing or reordered event fails the
        // test.
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void bannerLoadsIntoItsContainerAtTheConfiguredRatio() throws Exception {
        BaiduBannerAd banner = new BaiduBannerAd(activity, "bd-banner", listener);
        // A 4:1 ratio, so the check below expects the height to be the width divided by 4 (integer
        // division): for example, width 1080 gives height 270.
        banner.applyParams(new JSONObject("{\"size_w\":4,\"size_h\":1}"));
        banner.setAdContainer(container);
        banner.loadAd();
        idle();
        View adView = container.getChildAt(0);
        assertEquals(adView.getLayoutParams().width / 4, adView.getLayoutParams().height);
        adView.performClick();
        idle();
        assertEvents("loaded", "show", "clicked");
    }

    @Test
    public void interstitialsLoadShowOnceAndClose() {
        // The same sequence runs on both interstitial classes; clearing the events at the start of
        // each round keeps the rounds apart.
        for (InterstitialAdBase2 ad : Arrays.asList(new BaiduExpressInterstitialAd(activity, "bd-ei", listener),
                new BaiduInterstitialAd(activity, "bd-ia", listener))) {
            listener.events.clear();
            ad.loadAd();
            idle();
            ad.show();
            idle();
            // A second show after the ad has closed must only add "error", with the code checked
            // below.
            ad.show();
            assertEvents("loaded", "show", "closed", "error");
            assertEquals(999002, listener.error.getCode());
        }
    }

    @Test
    public void feedAdsOpenADialogWithTheAdOnceTheImageHasLoaded() {
        // Sets up xUtils, which the feed ads' image loading needs before their dialog can open.
        x.Ext.init(RuntimeEnvironment.getApplication());
        for (InterstitialAdBase2 ad : Arrays.asList(new BaiduFeedAd(activity, "bd-feed", listener),
                new BaiduVerityFeedAd(activity, "bd-verity", listener))) {
            listener.events.clear();
            // A show before any load gives the leading "error" in the expected list.
            ad.show();
            ad.loadAd();
            idle();
            ad.show();
            // The dialog opens only after the image loads, which takes more than one idle, so the
            // test polls instead.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(XAdNativeResponse.TITLE, ((TextView) dialog.findViewById(R.id.sjm_native_title)).getText().toString());
            // A click on the ad frame gives "clicked", and the close button then gives "closed".
            dialog.findViewById(R.id.sjm_bd_fl).performClick();
            idle();
            dialog.findViewById(R.id.sjm_button_close).performClick();
            assertEvents("error", "loaded", "show", "clicked", "closed");
            // Cleared so that the next round's getLatestDialog cannot find this dialog.
            ShadowDialog.reset();
        }
    }

    private static void idleUntil(BooleanSupplier done) {
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 seconds, before the final assertion
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void feedStreamDrawsTheAdIntoTheContainer() {
        BaiduFeedStreamAd ad = new BaiduFeedStreamAd(activity, "bd-stream", listener, container);
        ad.loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        // A click on the container itself counts as a click on the ad.
        container.performClick();
        idle();
        assertEvents("loaded", "show", "clicked");

        listener.events.clear();
        // An empty list of responses sent straight to the callback must report exactly one
        // "error".
        ad.onNativeLoad(Collections.emptyList());
        assertEvents("error");
    }

    @Test
    public void fullScreenAndRewardVideosPlayThrough() {
        BaiduFullScreenVideoAd video = new BaiduFullScreenVideoAd(activity, "bd-fs", listener);
        video.loadAd();
        idle();
        video.show();
        idle();
        assertEvents("loaded", "cached", "show", "complete", "closed");

        listener.events.clear();
        BaiduRewardVideoAdapter reward = new BaiduRewardVideoAdapter(activity, "bd-rv", listener, false);
        reward.loadAd();
        idle();
        reward.show();
        idle();
        // The reward video gives the same events as the full-screen video, with "reward" added
        // before "closed".
        assertEvents("loaded", "cached", "show", "complete", "reward", "closed");

        listener.events.clear();
        // A failed reward verification must add no event at all, not even an error.
        reward.onRewardVerify(false);
        assertEvents();
    }

    @Test
    public void splashShowsWhatLoadFetchedOrLoadsAndShows() {
        for (boolean fetchFirst : new boolean[]{true, false}) {
            listener.events.clear();
            container.removeAllViews();
            BaiduSplashAdapter splash = new BaiduSplashAdapter(activity, listener, "bd-splash", 3);
            // With fetchFirst false, preloading is on and load is never called, so showIn alone
            // must produce the same four events.
            splash.setPreload(!fetchFirst);
            if (fetchFirst) {
                splash.load();
                idle();
            }
            splash.showIn(container);
            idle();
            container.getChildAt(0).performClick();
            // Moves the looper clock 5 seconds forward, so the splash's timed close runs and
            // "closed" is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEvents("loaded", "show", "clicked", "closed");
        }
    }

    @Test
    public void novelViewReportsImpressionClickAndReadTime() {
        List<String> events = new ArrayList<>();
        // The container is attached to the window so the novel view can be shown; removing its
        // children further down ends the reading and gives "read".
        activity.setContentView(container);
        BaiduNovelAd novel = new BaiduNovelAd(activity, null, "bd-novel", "app");
        novel.setAdListener(new BaseSjmNovelAd.NovelAdListener() {
            @Override public void onSjmAdImpression() { events.add("impression"); }
            @Override public void onSjmAdClick() { events.add("click"); }
            @Override public void onSjmAdReadTime(long time) { events.add("read"); }
            @Override public void onSjmAdError(AdError2 error) { events.add("error"); }
        });
        novel.loadInto(container);
        idle();
        container.getChildAt(0).performClick();
        container.removeAllViews();
        idle();
        assertEquals(Arrays.asList("impression", "click", "read"), events);
    }

    @Test
    public void biddingReportsReachTheSdk() {
        BaiduExpressInterstitialAd express = new BaiduExpressInterstitialAd(activity, "bd-ei", listener);
        // With a rate of 0.8 the expected price is 280, which is 350 × 0.8; the win report below
        // carries the unscaled "350".
        express.ecpmRate = 0.8f;
        assertEquals(280, express.getPrice());
        express.reportBiddingSuccess();
        // A loss with first argument 120 and "TT" is expected to give "203" and adn 1; the
        // full-screen video with 0 and "ks" expects "100".
        express.reportBiddingFail(120, 90, "TT");
        assertEquals("350", express.expressAd.biddingWin);
        assertEquals("203", express.expressAd.biddingLoss);
        assertEquals(1, express.expressAd.biddingParams.get("adn"));

        BaiduFullScreenVideoAd video = new BaiduFullScreenVideoAd(activity, "bd-fs", listener);
        video.reportBiddingSuccess();
        video.reportBiddingFail(0, 90, "ks");
        assertEquals("350", video.fullScreenAd.biddingWin);
        assertEquals("100", video.fullScreenAd.biddingLoss);

        BaiduRewardVideoAdapter reward = new BaiduRewardVideoAdapter(activity, "bd-rv", listener, false);
        // The reward adapter uses the reportBid names, but its values reach the SDK object in the
        // same way.
        reward.reportBidSuccess();
        reward.reportBidFail(0, 90, "sig");
        assertEquals("350", reward.rewardAd.biddingWin);
        assertEquals(4, reward.rewardAd.biddingParams.get("adn"));

        BaiduSplashAdapter splash = new BaiduSplashAdapter(activity, listener, "bd-splash", 3);
        splash.setBidRate(0.5f);
        // The bid price is read after loadAd; with a rate of 0.5 it is 175, which is 350 × 0.5.
        splash.loadAd();
        assertEquals(175, splash.getBidPrice());
        splash.reportBidSuccess();
        splash.reportBidFail(1, 90, "BD");
        assertEquals("350", splash.splashAd.biddingWin);
        assertEquals("203", splash.splashAd.biddingLoss);
    }

    @Test
    public void anEmptyIdReachesOnSjmAdErrorOnce() {
        // Each method reference evaluates its new expression when the list is built, so all eight
        // adapters exist before any load runs.
        List<Runnable> loads = Arrays.asList(
                new BaiduExpressInterstitialAd(activity, "", listener)::loadAd,
                new BaiduInterstitialAd(activity, "", listener)::loadAd,
                new BaiduFeedAd(activity, "", listener)::loadAd,
                new BaiduFeedStreamAd(activity, "", listener, container)::loadAd,
                new BaiduFullScreenVideoAd(activity, "", listener)::loadAd,
                new BaiduRewardVideoAdapter(activity, "", listener, false)::loadAd,
                new BaiduSplashAdapter(activity, listener, "", 3)::load,
                new BaiduBannerAd(activity, "", listener, container)::loadAd);
        for (Runnable load : loads) {
            listener.events.clear();
            load.run();
            // Idling lets an error that was posted to the main thread be counted, so a second,
            // delayed error would also fail the check.
            idle();
            assertEvents("error");
        }
    }
}
