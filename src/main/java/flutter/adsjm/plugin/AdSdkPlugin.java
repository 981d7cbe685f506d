/*
 * Bridges Dart ad requests to the mediation SDK. onAttachedToEngine opens the CHANNEL method
 * channel and seven event channels, and each stream handler stores its sink in a field here.
 * onAttachedToActivity registers the banner view factory. onMethodCall maps each request name to a
 * loader that builds the SDK ad with the current activity and a listener, and the listeners then
 * report through the matching sink. The static instance, the sinks and the loading flags are
 * shared state that the listeners and AdPlatformView read and write directly.
 */
package flutter.adsjm.plugin;

import DM_share0.DM_share;
import DM_share0.hidden.Hidden0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ad.core.AdLoader;
import ads.mediation.sdk.core.ExpressAd;
import ads.mediation.sdk.core.InterstitialAd;
import ads.mediation.sdk.core.RewardTaskAd;
import ad.wrapper.VoliceAdWrapper;

import com.sjm.plugin.adsjmsdk.SjmSplashActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Map;

/**
 * Flutter plugin entry point. The listener and stream-handler classes read and write its public
 * fields directly; AdPlatformView sends banner events through instance.
 */
public class AdSdkPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {


    /**
     * Set in onAttachedToEngine; AdPlatformView.send reaches bannerSink through it and drops
     * events while it is null.
     */
    public static AdSdkPlugin instance;
    public static final String CHANNEL = "flutter_adsjm_plugin";
    public static final String VIEW_TYPE = "flutter_adsjm_plugin/ADView";


    public MethodChannel channel;
    public  Context context;
    /**
     * Null after either detach callback until the next attach; every loader passes this field to
     * the SDK at call time.
     */
    public Activity activity;


    public FlutterPlugin.FlutterPluginBinding binding;
    public BinaryMessenger messenger;

    public EventChannel.EventSink rewardVideoSink;
    public EventChannel.EventSink interstitialSink;
    public EventChannel.EventSink expressSink;
    public EventChannel.EventSink integralSink;
    public EventChannel.EventSink taskSink;
    public EventChannel.EventSink bannerSink;
    public EventChannel.EventSink splashSink;
    public ExpressAd expressAd = null;
    /**
     * Set by d and cleared by ExpressAdListener on load, error or close; while it is true, further
     * full-screen requests are dropped.
     */
    public boolean expressLoading = false;

    public AdLoader rewardVideoAd = null;
    /**
     * Set by f and cleared by RewardVideoAdListener on load, either error, or close; it gates f
     * the same way expressLoading gates d.
     */
    public boolean rewardVideoLoading = false;

    public InterstitialAd interstitialAd = null;
    public RewardTaskAd taskAd = null;

    // The methods below still declared native are registered here; nothing calls them.
    static {
        DM_share.registerNativesForClass(7, AdSdkPlugin.class);
        Hidden0.special_clinit_7_00(AdSdkPlugin.class);
    }

    /** The listeners call it when a request ends (loaded or failed); nothing is left to do then. */
    public static void a(AdSdkPlugin plugin) {
    }

    public static Activity b(AdSdkPlugin plugin) {
        // Gives listeners the activity for their toasts; it returns null while the plugin is
        // detached from an activity.
        return plugin.activity;
    }

    public final native void c();

    /** Full-screen video: ExpressAdListener shows it once loaded. */
    public final void d(String id) {
        // A second request while one is loading returns here, yet onMethodCall still answers null,
        // so Dart sees success but gets no new events.
        if (expressLoading) return;
        expressLoading = true;
        expressAd = new ExpressAd(activity, id, new ExpressAdListener(this));
        expressAd.load();
    }

    /** Registers the banner view: Dart's view type VIEW_TYPE makes an AdPlatformView. */
    @SuppressWarnings("unchecked")
    public final void e(Context context, Activity activity, BinaryMessenger messenger, PlatformViewRegistry viewRegistry) {
        viewRegistry.registerViewFactory(VIEW_TYPE, new PlatformViewFactory() {
            @Override
            public PlatformView create(Context ctx, int viewId, Object args) {
                // The context and activity come from e's parameters, captured by this anonymous
                // factory, not read from the fields when each view is made.
                return new AdPlatformView(context, activity, messenger, viewId, (Map<String, Object>) args);
            }
        });
    }

    /** Reward video, with AdLoader's tag key: the handle shows it once loaded. */
    public final void f(String id, String key) {
        if (rewardVideoLoading) return;
        rewardVideoLoading = true;
        rewardVideoAd = new AdLoader(activity, id, new RewardVideoAdListener(this));
        // The key Dart sent as "tag" is attached before load starts.
        rewardVideoAd.setTag(key);
        rewardVideoAd.load();
    }

    public final native void g(String id, String key, String scene, String svcType, String imei);

    /** Voice reward task for user key: RewardTaskListener shows it once loaded. */
    public final void h(String id, String key) {
        // There is no loading flag here: each call builds a new wrapper and replaces taskAd, which
        // RewardTaskListener reads only when the load ends.
        taskAd = new VoliceAdWrapper(activity, new RewardTaskListener(this), id);
        taskAd.setUserId2(key);
        taskAd.load();
    }

    public final native void i(String id, String key, String extra);

    public final native void j(String id, String key, String extra);

    public final native void k();

    public final native void l();

    /** Splash with timeout number: SjmSplashActivity shows it and reports on the splash channel. */
    public final void m(String id, int number) {
        // posId and timeout travel as intent extras; starting the activity needs the activity
        // field set, so a call while detached fails on null.
        activity.startActivity(new Intent(activity, SjmSplashActivity.class).putExtra("posId", id).putExtra("timeout", number));
    }

    /** Interstitial: InterstitialListener shows it once loaded. */
    public final void n(String id) {
        // As in h there is no guard: a new request replaces interstitialAd, and
        // InterstitialListener acts on whatever the field holds when a load ends.
        interstitialAd = new InterstitialAd(activity, id, new InterstitialListener(this));
        interstitialAd.load();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        // binding was stored in onAttachedToEngine, which Flutter runs before this, so its
        // platform view registry is available for registering the factory.
        activity = activityPluginBinding.getActivity();
        e(context, activity, messenger, binding.getPlatformViewRegistry());
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Each event channel below fills its sink field only once Dart starts listening; until
        // then the fields are null and the listeners drop events.
        instance = this;
        binding = flutterPluginBinding;
        context = flutterPluginBinding.getApplicationContext();
        messenger = flutterPluginBinding.getBinaryMessenger();
        channel = new MethodChannel(messenger, CHANNEL);
        channel.setMethodCallHandler(this);
        new EventChannel(messenger, CHANNEL + "/rewardVideo").setStreamHandler(new RewardVideoStreamHandler(this));
        new EventChannel(messenger, CHANNEL + "/interstitial").setStreamHandler(new InterstitialStreamHandler(this));
        new EventChannel(messenger, CHANNEL + "/express").setStreamHandler(new FeedStreamHandler(this));
        new EventChannel(messenger, CHANNEL + "/integral").setStreamHandler(new IntegralStreamHandler(this));
        new EventChannel(messenger, CHANNEL + "/task").setStreamHandler(new TaskStreamHandler(this));
        new EventChannel(messenger, CHANNEL + "/banner").setStreamHandler(new BannerStreamHandler(this));
        new EventChannel(messenger, CHANNEL + "/splash").setStreamHandler(new SplashStreamHandler(this));
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Only the method channel is detached; the event channel handlers and instance stay as
        // they are.
        channel.setMethodCallHandler(null);
    }

    /** The calls Dart makes on CHANNEL; each answers null at once, the ad's events follow on its event channel. */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Argument keys differ per call: the reward task sends its user key as "userId", while
        // reward video sends its key as "tag".
        switch (call.method) {
            case "loadRewardVideo":
                f(call.argument("id"), call.argument("tag"));
                break;
            case "loadInterstitial":
                n(call.argument("id"));
                break;
            case "loadFullScreenVideo":
                d(call.argument("id"));
                break;
            case "loadRewardTask":
                h(call.argument("id"), call.argument("userId"));
                break;
            case "showSplash":
                // timeout must arrive as an int, because it is unboxed into m's int parameter.
                m(call.argument("id"), call.argument("timeout"));
                break;
            default:
                result.notImplemented();
                return;
        }
        // Reached only for known methods; the null answer means the request was started, not that
        // an ad loaded.
        result.success(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        // Reattaching runs the same setup with the new activity, so e registers the factory again.
        onAttachedToActivity(activityPluginBinding);
    }
}
