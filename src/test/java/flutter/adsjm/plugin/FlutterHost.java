package flutter.adsjm.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sjm.plugin.adsjmsdk.SjmSplashActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays the Flutter engine and the Dart side for AdSdkPlugin in one process: attaches the plug-in,
 * listens on its seven event channels, calls methods, and records each event as "stream event"
 * (plus the code of an error).
 */
public class FlutterHost {
    public static final String[] STREAMS = {"rewardVideo", "interstitial", "express", "integral", "task", "banner", "splash"};
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final PlatformViewRegistry views = new PlatformViewRegistry();
    public final AdSdkPlugin plugin = new AdSdkPlugin();
    public final List<String> events = new ArrayList<>();
    /** The ids the events carry, in the same order. */
    public final List<Object> ids = new ArrayList<>();
    public boolean print;
    public Activity started;

    public FlutterHost() {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), messenger, views));
        plugin.onAttachedToActivity(new ActivityPluginBinding(activity));
        for (String stream : STREAMS) {
            listen(stream);
        }
    }

    /** Dart listens on the plug-in's event channel CHANNEL/stream (again, once a stream has ended). */
    public void listen(String stream) {
        messenger.listen(AdSdkPlugin.CHANNEL + "/" + stream, null, new EventChannel.EventSink() {
            @Override public void success(Object event) { record(stream, (Map<?, ?>) event); }
            @Override public void endOfStream() { record(stream, null); }
        });
    }

    private void record(String stream, Map<?, ?> event) {
        if (print) System.out.println("  " + stream + ": " + (event == null ? "end of stream" : event));
        ids.add(event == null ? null : event.get("id"));
        events.add(stream + " " + (event == null ? "end" : event.get("event") + (event.containsKey("code") ? " " + event.get("code") : "")));
    }

    /** Calls a method as Dart would, runs what it posted, and starts the activity it started (the splash). */
    public Object call(String channel, String method, Map<String, Object> args) {
        Object[] answer = {"not answered"};
        messenger.invokeMethod(channel, method, args, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            @Override public void notImplemented() { answer[0] = "not implemented"; }
        });
        if (print) System.out.println(method + " " + args + " -> answered " + answer[0]);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) started = Robolectric.buildActivity(SjmSplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    /** Shows a banner view as the engine does for Dart's view of type VIEW_TYPE. */
    public PlatformView createView(int id) {
        PlatformView view = views.createView(AdSdkPlugin.VIEW_TYPE, activity, id, null);
        activity.setContentView(view.getView());
        return view;
    }
}
