/*
 * Covers the GDT adapters on the Robolectric main looper. A banner attaches its view on load and
 * wires the shared download-confirm listener. An interstitial refuses to show before load and
 * again after its one show, while a full-screen ad and a splash run their event sequences.
 * BiddingReporter sends a win notice, a loss notice or nothing, depending on the status set before
 * reporting.
 */
package app.ad.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ad.core.RecordingListener;
import app.ad.sdk.adapter.gdt.download.DownloadConfirmHelper;

@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the whole recorded sequence, so an extra or missing event fails the test.
     */
    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void bannerAttachesItselfOnceLoaded() {
        GdtBannerAd banner = new GdtBannerAd(activity, "gdt-banner", listener);
        banner.setAdContainer(container);
        banner.loadAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(banner.bannerView, container.getChildAt(0));
        // The banner view uses the static DownloadConfirmHelper listener.
        assertSame(DownloadConfirmHelper.listener, banner.bannerView.downloadConfirmListener);
        banner.bannerView.performClick();
        idle();
        assertEvents("loaded", "show", "clicked");
    }

    @Test
    public void interstitialLoadsCachesAndShowsOnce() {
        GdtInterstitialAd ad = new GdtInterstitialAd(activity, "gdt-inter", listener);
        // Showing before loadAd gives the first "error", and the third show, after the ad has
        // closed, gives the last one.
        ad.show();
        ad.loadAd();
        idle();
        ad.show();
        idle();
        ad.show();
        assertEvents("error", "loaded", "cached", "show", "complete", "closed", "error");
        assertEquals(999002, listener.error.getCode());
    }

    @Test
    public void fullScreenAdLoadsOnRenderAndFailsOnEmptyId() {
        GdtFullScreenAd ad = new GdtFullScreenAd(activity, "gdt-full", listener);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        assertEvents("loaded", "show", "closed");
        listener.events.clear();
        // An empty id fails on load with a single error.
        new GdtFullScreenAd(activity, "", listener).loadAd();
        idle();
        assertEvents("error");
    }

    @Test
    public void splashFetchesThenShowsInTheContainer() {
        GdtSplashAdapter splash = new GdtSplashAdapter(activity, listener, "gdt-splash", 3);
        splash.load();
        idle();
        // load leaves the fetched splash waiting, and showIn then attaches it.
        splash.showIn(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void biddingReporterSendsWinLossOrNothing() {
        // Codes missing from the map, here -1 and 3, expect no notice at all.
        Map<Integer, String> expected = new HashMap<>();
        expected.put(0, "win");
        for (int code : new int[]{1, 2, 101, 10001}) {
            expected.put(code, "loss");
        }
        for (int code : new int[]{-1, 0, 1, 2, 3, 101, 10001}) {
            // Each code gets a fresh ad, so a notice left by the previous code is not read again.
            UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, "gdt", null);
            // The status is static and is set before each report.
            BiddingReporter.setStatus(code);
            BiddingReporter.reportPrice(ad, 400);
            Map<String, Object> notice = ad.winNotice != null ? ad.winNotice : ad.lossNotice;
            assertEquals(expected.get(code), ad.winNotice != null ? "win" : ad.lossNotice != null ? "loss" : null);
            if (code == 0) {
                // Worked number: winning at 400 reports 360 as the highest loss price, nine tenths
                // of the price.
                assertEquals(360, notice.get("highestLossPrice"));
            } else if (notice != null) {
                // A loss notice carries the status code itself as its reason.
                assertEquals(code, notice.get("lossReason"));
            }
        }
    }
}
