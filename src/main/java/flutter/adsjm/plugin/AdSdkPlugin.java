package flutter.adsjm.plugin;

import DM_share0.DM_share;
import DM_share0.hidden.Hidden0;

import android.app.Activity;
import android.content.Context;

import ad.core.AdLoader;
import ads.mediation.sdk.core.ExpressAd;
import ads.mediation.sdk.core.InterstitialAd;
import ads.mediation.sdk.core.RewardTaskAd;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Flutter plugin entry point whose lifecycle and method-call handlers are native. The listener and
 * stream-handler classes read and write its public fields directly.
 */
public class AdSdkPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {


    public static final AdSdkPlugin instance = null;


    public MethodChannel channel;
    public  Context context;
    public Activity activity;


    public FlutterPlugin.FlutterPluginBinding binding;
    public BinaryMessenger messenger;

    /**
     * Each sink stays null until its stream handler's onListen runs. Listeners check for null and
     * drop events while it is.
     */
    public EventChannel.EventSink rewardVideoSink;
    public EventChannel.EventSink interstitialSink;
    public EventChannel.EventSink expressSink;
    public EventChannel.EventSink integralSink;
    public EventChannel.EventSink taskSink;
    public EventChannel.EventSink bannerSink;
    public EventChannel.EventSink splashSink;
    public ExpressAd expressAd = null;
    /**
     * The listeners clear the loading flags on load, close or error.
     */
    public boolean expressLoading = false;

    public AdLoader rewardVideoAd = null;
    public boolean rewardVideoLoading = false;

    public InterstitialAd interstitialAd = null;
    public RewardTaskAd taskAd = null;

    // The methods below are implemented in native code registered here.
    static {
        // This runs once at class load, so the bindings exist before any instance method can be
        // called.
        DM_share.registerNativesForClass(7, AdSdkPlugin.class);
        Hidden0.special_clinit_7_00(AdSdkPlugin.class);
    }

    public static native void a(AdSdkPlugin plugin);

    /**
     * Listeners pass the returned Activity straight to Toast.makeText as its context.
     */
    public static native Activity b(AdSdkPlugin plugin);

    public final native void c();

    public final native void d(String id);

    public final native void e(Context context, Activity activity, BinaryMessenger messenger, PlatformViewRegistry viewRegistry);

    public final native void f(String id, String key);

    public final native void g(String id, String key, String scene, String svcType, String imei);

    public final native void h(String id, String key);

    public final native void i(String id, String key, String extra);

    public final native void j(String id, String key, String extra);

    public final native void k();

    public final native void l();

    public final native void m(String id, int number);

    public final native void n(String id);

    @Override
    public native void onAttachedToActivity(ActivityPluginBinding activityPluginBinding);

    @Override
    public native void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding);

    @Override
    public native void onDetachedFromActivity();

    @Override
    public native void onDetachedFromActivityForConfigChanges();

    @Override
    public native void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding);

    @Override
    public native void onMethodCall(MethodCall call, MethodChannel.Result result);

    @Override
    public native void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding);
}
