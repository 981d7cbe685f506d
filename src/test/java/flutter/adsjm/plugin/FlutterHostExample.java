package flutter.adsjm.plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start (README): a Flutter app's calls to the plug-in, with the placements of
 * src/main/resources/ad_config.json, printing each answer and each event Dart receives.
 * Run: mvn -q test -Dtest=FlutterHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {
    @Test
    public void run() {
        FlutterHost host = new FlutterHost();
        host.print = true;
        host.call(AdSdkPlugin.CHANNEL, "loadRewardVideo", Map.of("id", "demo_reward", "tag", "user-1"));
        host.call(AdSdkPlugin.CHANNEL, "loadInterstitial", Map.of("id", "demo_interstitial"));
        host.call(AdSdkPlugin.CHANNEL, "loadFullScreenVideo", Map.of("id", "demo_fullscreen"));
        host.call(AdSdkPlugin.CHANNEL, "loadRewardTask", Map.of("id", "demo_task", "userId", "user-1"));
        host.call(AdSdkPlugin.CHANNEL, "showSplash", Map.of("id", "demo_splash", "timeout", 5));
        host.createView(1);
        host.call(AdSdkPlugin.CHANNEL + "/ADView_1", "load", Map.of("id", "demo_banner"));
    }
}
