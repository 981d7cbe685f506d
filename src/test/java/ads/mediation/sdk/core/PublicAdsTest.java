package ads.mediation.sdk.core;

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

import ad.core.AdLoader;
import ad.core.RecordingListener;

/** Runs the placements of the shipped ad_config.json. */
@RunWith(RobolectricTestRunner.class)
public class PublicAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsIntoItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        BannerAd banner = new BannerAd(activity, "demo_banner", listener);
        banner.setAdContainer(container);
        banner.setTimeout(60);
        banner.load();
        idle();
        assertEquals(Arrays.asList("loaded", "show"), listener.events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialLoadsAndShows() {
        InterstitialAd ad = new InterstitialAd(activity, "demo_interstitial", listener);
        ad.load();
        idle();
        ad.show();
        idle();
        assertEquals(Arrays.asList("loaded", "show", "closed"), listener.events);
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        ExpressAd ad = new ExpressAd(activity, "demo_fullscreen", listener);
        ad.load();
        idle();
        ad.show();
        idle();
        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "closed"), listener.events);
    }

    @Test
    public void adLoaderLoadsAndShowsARewardVideo() {
        new AdLoader(activity, "demo_reward", listener).load();
        idle();
        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "reward", "closed"), listener.events);
    }

    @Test
    public void unknownPlacementReachesOnSjmAdError() {
        new BannerAd(activity, "unknown", listener);
        new InterstitialAd(activity, "unknown", listener);
        new ExpressAd(activity, "unknown", listener);
        new AdLoader(activity, "unknown", listener);
        assertEquals(Arrays.asList("error", "error", "error", "error"), listener.events);
        assertEquals(999999, listener.error.getCode());
    }
}
