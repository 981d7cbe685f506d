/*
 * Tests the Sigmob adapters. The bidding interstitial shows once and turns bid results into win
 * and loss info, and the plain interstitial loads and shows again after each close. The reward
 * video plays its full sequence once and reports loss info, and the splash applies a revenue share
 * to its price and shows without a prior load. The initializer configures WindAds from its JSON
 * and rejects a config without an appKey.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class SigmobAdaptersTest {
    private final RecordingListener listener = new RecordingListener();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
    }

    @Test
    public void biddingInterstitialShowsOnceAndSendsWinAndLossNotices() {
        SigmobBiddingInterstitialAd ad = new SigmobBiddingInterstitialAd(activity, "i1", listener);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        ad.show();
        // The second show, after the close, is refused with an error.
        assertEvents("loaded", "cached", "show", "closed", "error");

        ad.onBidWin();
        // The win info sends the price as the string "1000", while the loss info below sends an
        // integer.
        assertEquals(Map.of("AUCTION_PRICE", "1000", "CURRENCY", "CNY"), ad.interstitialAd.winInfo);
        // Reason 0 maps to the return-timeout loss reason, and the winner "ks" maps to ADN_ID "4".
        ad.onBidLoss(0, 1200, "ks");
        assertEquals(Map.of("AUCTION_PRICE", 1200, "CURRENCY", "CNY", "ADN_ID", "4",
                "LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode()), ad.interstitialAd.lossInfo);
        // Reason 1 maps to low price, and a winner name with no mapping gets ADN_ID "10001".
        ad.onBidLoss(1, 1300, "other");
        assertEquals(Map.of("AUCTION_PRICE", 1300, "CURRENCY", "CNY", "ADN_ID", "10001",
                "LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode()), ad.interstitialAd.lossInfo);
    }

    @Test
    public void interstitialLoadsShowsAndClosesAgainAfterAClose() {
        SigmobInterstitialAd ad = new SigmobInterstitialAd(activity, "i2", listener);
        // There are two rounds of load and show, and the second round's events prove the ad
        // reloads after a close.
        for (int i = 0; i < 2; i++) {
            ad.loadAd();
            idle();
            ad.show();
            idle();
        }
        assertEvents("loaded", "show", "closed", "loaded", "show", "closed");
    }

    @Test
    public void rewardVideoPlaysOnceAndSendsItsLossNotice() {
        SigmobRewardVideoAd ad = new SigmobRewardVideoAd(activity, "r1", listener, true);
        ad.loadAd();
        idle();
        ad.show();
        idle();
        ad.show();
        idle();
        assertEvents("loaded", "cached", "show", "exposed", "complete", "reward", "closed", "error");
        assertEquals(999001, listener.error.getCode());
        // The winner "gdt" maps to ADN_ID "3".
        ad.onBidLoss(0, 900, "gdt");
        assertEquals("3", ad.rewardVideoAd.lossInfo.get("ADN_ID"));
        assertEquals(WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode(), ad.rewardVideoAd.lossInfo.get("LOSS_REASON"));
    }

    @Test
    public void splashFetchesAndShowsOnceWhenNothingWasLoaded() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        SigmobSplashAdapter ad = new SigmobSplashAdapter(activity, listener, "s1", 3);
        ad.applyParams(new JSONObject().put("price", 300).put("sharing", "0.5"));
        // Worked number: a price of 300 with sharing "0.5" gives 300 × 0.5 = 150, and sharing is
        // accepted as a string.
        assertEquals(150, ad.getAdjustedPrice());
        ad.showIn(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("loaded", "show", "closed");
    }

    @Test
    public void initializerStartsTheSdkFromItsConfigAndRefusesOneWithoutAppKey() throws Exception {
        JSONObject config = new JSONObject(new HashMap<>(Map.of("appId", "a1", "appKey", "k1", "state_switch", 1)));
        assertTrue(new SigmobInitializer(activity, config).init());
        assertEquals("k1", WindAds.sharedAds().options.appKey);
        // state_switch 1 turns personalised advertising off.
        assertFalse(WindAds.sharedAds().personalizedAdvertisingOn);
        assertFalse(new SigmobInitializer(activity, new JSONObject().put("appId", "a2")).init());
        // The refused init left the earlier appId "a1" in place, so a config missing appKey
        // changes nothing.
        assertEquals("a1", WindAds.sharedAds().options.appId);
    }
}
