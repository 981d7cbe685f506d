package app.ad.fallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class FallbackAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingListener listener = new RecordingListener();
    private final FrameLayout container = new FrameLayout(activity);

    @Test
    public void fallbackAdsLoadAndShowNothingOfTheirOwn() {
        FallbackBannerAd banner = new FallbackBannerAd(activity, "yx", listener, container);
        banner.loadAd();
        FallbackInterstitialAd interstitial = new FallbackInterstitialAd(activity, "yx", listener);
        interstitial.loadAd();
        interstitial.show();
        FallbackFullScreenAd fullScreen = new FallbackFullScreenAd(activity, "yx", listener);
        fullScreen.loadAd();
        fullScreen.show();
        new YxSplashAd(activity, listener, "yx", 3).showIn(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.events.isEmpty());
        assertEquals(0, container.getChildCount());
    }
}
