/*
 * Drives SplashAdWrapper end to end under Robolectric for every platform name the splash placement
 * accepts, along both call paths. It checks the event sequence a caller sees, how many views reach
 * the container, the static SDK state that initSdk entries set, the fallback to the next entry,
 * and the errors for failed and unknown placements. Placements are written straight into the
 * shared AdConfigRepository before each wrapper is built, because an unknown placement is already
 * reported by the constructor.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beizi.fusion.BeiZis;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import mobi.oneway.export.Ad.OnewaySdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import ad.core.RecordingListener;
import ads.mediation.sdk.adapter.xfly.XflySplashAd;
import ads.mediation.sdk.config.remote.AdConfigRepository;

@RunWith(RobolectricTestRunner.class)
public class SplashAdWrapperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    /**
     * Rebuilt by each showIn call, so assertions made after it look at the latest placement's
     * wrapper and adapter.
     */
    private SplashAdWrapper wrapper;
    /**
     * Counts children added to the container; 1 means the splash view was attached exactly once,
     * and was not added a second time on the load-first path.
     */
    private int viewsAdded;

    /** As a caller drives it: showIn alone, or setContainer, load, then showIn once loaded. */
    private void showIn(String posId, String entries, boolean loadFirst) throws Exception {
        // The placement's config holds a "SplashAD" array, and entries is lenient JSON such as
        // "[{platform:yx,adId:'1001'}]".
        AdConfigRepository.getInstance().placements.put(posId, new JSONObject().put("SplashAD", new JSONArray(entries)));
        // Events from the previous call are cleared so each assertion sees only this run.
        listener.events.clear();
        wrapper = new SplashAdWrapper(activity, listener, posId, 3);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        viewsAdded = 0;
        // The hierarchy listener is set after setContentView, so attaching the container to the
        // activity is not counted.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { viewsAdded++; }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        if (loadFirst) {
            wrapper.setContainer(container);
            wrapper.load();
            // Runs the load callbacks posted to the main looper, so the ad is loaded before
            // showIn, as on the "once loaded" path.
            shadowOf(Looper.getMainLooper()).idle();
        }
        wrapper.showIn(container);
        // Past the countdowns that end a splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void showsASplashOnceOnEachPlatformAndPath() throws Exception {
        // Clears the static SDK fields so the assertions after the loop prove that this run's
        // initSdk entries set them.
        MBridgeSDKFactory.getMBridgeSDK().config = null;
        OnewaySdk.appId = null;
        BeiZis.appId = null;
        for (String platform : new String[]{"gdt", "GDT2", "TT", "csjbd", "ks", "ks_native", "Sjm", "BD", "MTG", "ww",
                "sig", "sigbd", "yky", "beizi", "beizi_preload", "xfly"}) {
            // Worked example: "ks_native" becomes platform ks with splash_native 1 and preload 0,
            // "beizi_preload" becomes beizi with preload 1, and names without an underscore pass
            // unchanged.
            String entry = "[{platform:" + platform.replaceAll("_.*", "") + ",adId:'1001',initSdk:1,preload:"
                    + (platform.endsWith("preload") ? 1 : 0) + ",params:{unitID:'u1',splash_native:" + (platform.endsWith("native") ? 1 : 0) + "}}]";
            for (boolean loadFirst : new boolean[]{false, true}) {
                // The posId joins platform and path, e.g. "splash_gdtfalse", so each run gets a
                // placement of its own.
                showIn("splash_" + platform + loadFirst, entry, loadFirst);
                assertEquals(platform + " " + loadFirst, Arrays.asList("loaded", "show", "closed"), listener.events);
                assertEquals(platform + " " + loadFirst, 1, viewsAdded);
            }
        }
        // initSdk 1 started each SDK with the configuration's values.
        assertEquals("800001", MBridgeSDKFactory.getMBridgeSDK().config.get("appId"));
        assertEquals("ww-app-id", OnewaySdk.appId);
        assertEquals("20001", BeiZis.appId);
        // The fallback splash (yx) loads nothing of its own.
        showIn("splash_yx", "[{platform:yx,adId:'1001'}]", false);
        assertNotNull(wrapper.adapter);
    }

    @Test
    public void triesTheNextEntryOnceWhenAnAdapterFailsThenReportsTheError() throws Exception {
        // MTG fails without a unitID.
        showIn("splash_retry", "[{platform:MTG,adId:'m1'},{platform:xfly,adId:'x1'}]", false);
        // MTG's failure moves the wrapper on to the xfly entry, which then runs the full sequence.
        assertTrue(wrapper.adapter instanceof XflySplashAd);
        assertEquals(Arrays.asList("loaded", "show", "closed"), listener.events);
        showIn("splash_fail", "[{platform:MTG,adId:'m2'},{platform:MTG,adId:'m3'}]", false);
        // With both entries failing, the caller gets a single error and no other event.
        assertEquals(Collections.singletonList("error"), listener.events);
    }

    @Test
    public void reportsAnUnknownPlacement() {
        // The constructor alone reports the error, with no load or showIn.
        new SplashAdWrapper(activity, listener, "unknown", 3);
        assertEquals(999999, listener.error.getCode());
    }
}
