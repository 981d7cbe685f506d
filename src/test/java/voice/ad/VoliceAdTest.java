/*
 * Checks how VoliceAd.getRewardInfo picks its reward count. The test listener's getRewardCount
 * returns whatever rewardCount holds, so each case sets that field first.
 */
package voice.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.AdReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.core.AdError2;
import adsdk.mediation.core.api.AdEventListener;

@RunWith(RobolectricTestRunner.class)
public class VoliceAdTest {
    private final List<String> events = new ArrayList<>();
    private float rewardCount;
    /**
     * Records each callback as a string, adding the count for rewards and the code for errors.
     */
    private final AdEventListener listener = new AdEventListener() {
        @Override public void onLoaded() { events.add("loaded"); }
        @Override public void onSjmAdShow() { events.add("show"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onReward(int count, int certification, boolean verify) { events.add("reward " + count); }
        @Override public float getRewardCount(int rate, int certification) { return rewardCount; }
        @Override public void onSjmAdError(AdError2 error) { events.add("error " + error.getCode()); }
    };
    private final VoliceAd ad = new VoliceAd(Robolectric.buildActivity(Activity.class).get(), listener, "v1");

    @Test
    public void rewardCountFallsBackByCertificationWhenTheListenerGivesNone() {
        rewardCount = 0;
        // When the listener gives 0, the result falls back to 300 for the inputs 100f and 2. When
        // it gives 7, the result is 7, so a nonzero listener count is used as is.
        assertEquals(300f, ad.getRewardInfo(100f, new AdReward(), 2, true).rewardCount, 0f);
        rewardCount = 7;
        assertEquals(7f, ad.getRewardInfo(100f, new AdReward(), 2, true).rewardCount, 0f);
    }
}
