package voice.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdReward;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.core.AdError2;
import adsdk.mediation.core.api.AdEventListener;

@RunWith(RobolectricTestRunner.class)
public class VoliceAdTest {
    private final List<String> events = new ArrayList<>();
    private float rewardCount;
    private final AdEventListener listener = new AdEventListener() {
        @Override public void onLoaded() { events.add("loaded"); }
        @Override public void onSjmAdShow() { events.add("show"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onReward(int count, int certification, boolean verify) { events.add("reward " + count); }
        @Override public float getRewardCount(int rate, int certification) { return rewardCount; }
        @Override public void onSjmAdError(AdError2 error) { events.add("error " + error.getCode()); }
    };
    private final VoliceAd ad = new VoliceAd(Robolectric.buildActivity(Activity.class).get(), listener, "v1");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsForTheUserThenShowWithParamShowsAndRewardsAtTheSharing() throws Exception {
        ad.applyConfig(new JSONObject("{\"sharing\":\"0.8\"}"));
        ad.setUserId2("u1");
        ad.load();
        idle();
        ad.showWithParam("extra");
        idle();
        assertEquals("u1", ad.slot.userId);
        assertEquals(Arrays.asList("loaded", "show", "reward 8", "closed"), events);
    }

    @Test
    public void rewardCountFallsBackByCertificationWhenTheListenerGivesNone() {
        rewardCount = 0;
        assertEquals(300f, ad.getRewardInfo(100f, new AdReward(), 2, true).rewardCount, 0f);
        rewardCount = 7;
        assertEquals(7f, ad.getRewardInfo(100f, new AdReward(), 2, true).rewardCount, 0f);
    }
}
