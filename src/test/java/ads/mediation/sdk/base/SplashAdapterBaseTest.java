package ads.mediation.sdk.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.core.AdError2;
import ad.core.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class SplashAdapterBaseTest {
    private final List<String> calls = new ArrayList<>();
    private final RecordingListener listener = new RecordingListener();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private final SplashAdapterBase adapter = new SplashAdapterBase(activity, listener, "p1", 3) {
        @Override public void loadAd() { calls.add("loadAd"); }
        @Override public void loadAndShow(ViewGroup container) { calls.add("loadAndShow"); }
        @Override public void show(ViewGroup container) { calls.add("show"); }
    };

    @Test
    public void showInShowsWhatLoadFetchedAndFetchesWhenNothingWas() {
        FrameLayout container = new FrameLayout(activity);
        adapter.showIn(container);
        adapter.load();
        adapter.showIn(container);
        assertEquals(Arrays.asList("loadAndShow", "loadAd", "show"), calls);
        assertEquals(container, adapter.container);
    }

    @Test
    public void errorGoesToTheErrorListenerWhileOneIsSetElseToTheListener() {
        List<String> platformErrors = new ArrayList<>();
        adapter.setPlatform("BD", "wrapper");
        adapter.setErrorListener((posId, platform, error) -> platformErrors.add(posId + "/" + platform + "/" + error.getCode()));
        adapter.notifyError(new AdError2(5, "x"));
        adapter.setErrorListener(null);
        adapter.notifyError(new AdError2(6, "y"));
        assertEquals(Arrays.asList("p1/BD/5"), platformErrors);
        assertEquals(Arrays.asList("error"), listener.events);
        assertEquals(6, listener.error.getCode());
    }
}
