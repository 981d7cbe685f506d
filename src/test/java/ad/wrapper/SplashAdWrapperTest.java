package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import ad.core.RecordingListener;
import ads.mediation.sdk.adapter.xfly.XflySplashAd;
import ads.mediation.sdk.config.remote.AdConfigRepository;

@RunWith(RobolectricTestRunner.class)
public class SplashAdWrapperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private SplashAdWrapper wrapper;

    private void showIn(String posId, String entries, boolean loadFirst) throws Exception {
        AdConfigRepository.getInstance().placements.put(posId, new JSONObject().put("SplashAD", new JSONArray(entries)));
        listener.events.clear();
        wrapper = new SplashAdWrapper(activity, listener, posId, 3);
        if (loadFirst) {
            wrapper.load();
            shadowOf(Looper.getMainLooper()).idle();
        }
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        wrapper.showIn(container);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsASplashOnEachPlatform() throws Exception {
        for (String platform : new String[]{"gdt", "GDT2", "TT", "csjbd", "yx", "ks", "Sjm", "BD", "MTG", "ww",
                "sig", "sigbd", "yky", "beizi", "xfly"}) {
            showIn("splash_" + platform, "[{platform:" + platform + ",adId:'1001',initSdk:1,params:{unitID:'u1'}}]", true);
            assertNotNull(platform, wrapper.adapter);
            // The fallback splash (yx) loads nothing of its own.
            assertTrue(platform + " " + listener.events, platform.equals("yx") || listener.events.contains("show"));
        }
    }

    @Test
    public void triesTheNextEntryOnceWhenAnAdapterFailsThenReportsTheError() throws Exception {
        // MTG fails without a unitID.
        showIn("splash_retry", "[{platform:MTG,adId:'m1'},{platform:xfly,adId:'x1'}]", false);
        assertTrue(wrapper.adapter instanceof XflySplashAd);
        assertEquals(Arrays.asList("loaded", "show", "closed"), listener.events);
        showIn("splash_fail", "[{platform:MTG,adId:'m2'},{platform:MTG,adId:'m3'}]", false);
        assertEquals(Collections.singletonList("error"), listener.events);
    }

    @Test
    public void reportsAnUnknownPlacement() {
        new SplashAdWrapper(activity, listener, "unknown", 3);
        assertEquals(999999, listener.error.getCode());
    }
}
