/*
 * Builds an interstitial, a loader and a banner for one placement whose entries each carry initSdk
 * 1. Constructing them alone starts MTG, ww and beizi with the configured app ids, and one of them
 * reports the platform-without-adapter error.
 */
package ads.mediation.sdk.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.beizi.fusion.BeiZis;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import mobi.oneway.export.Ad.OnewaySdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ad.core.AdLoader;
import ad.core.RecordingListener;
import ads.mediation.sdk.config.remote.AdConfigRepository;

@RunWith(RobolectricTestRunner.class)
public class PublicAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();

    /** An entry with initSdk 1 starts its SDK with the configuration's values, even on a platform without an adapter of the type (999997). */
    @Test
    public void startsTheEntrysSdkAndReportsAPlatformWithoutAnAdapter() throws Exception {
        // The static SDK fields are cleared first so the assertions prove these constructors set
        // them.
        MBridgeSDKFactory.getMBridgeSDK().config = null;
        OnewaySdk.appId = null;
        BeiZis.appId = null;
        AdConfigRepository.getInstance().placements.put("sdk_start", new JSONObject("{InterstitialAD:[{platform:MTG,adId:'m1',initSdk:1}],"
                + "RewardVideoAD:[{platform:ww,adId:'w1',initSdk:1}],BannerAD:[{platform:beizi,adId:'b1',initSdk:1}]}"));
        // No load or show is called; constructing each object is enough.
        new InterstitialAd(activity, "sdk_start", listener);
        new AdLoader(activity, "sdk_start", listener);
        new BannerAd(activity, "sdk_start", listener);
        assertEquals("800001", MBridgeSDKFactory.getMBridgeSDK().config.get("appId"));
        assertEquals("ww-app-id", OnewaySdk.appId);
        assertEquals("20001", BeiZis.appId);
        // Only one error arrives across all three constructions.
        assertEquals(Collections.singletonList("error"), listener.events);
        assertEquals(999997, listener.error.getCode());
    }
}
