/*
 * Backs the banner ad platform view. Each Flutter view id gets its own method channel, and getView
 * inflates the splash layout once and keeps its container. A "load" call then builds a BannerAd
 * aimed at that container. Banner callbacks do not go back on the view's own channel: send
 * forwards them through AdSdkPlugin.instance's bannerSink. As a result every banner view shares
 * one event stream, and nothing in an event says which view raised it.
 */
package flutter.adsjm.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.core.AdError2;
import ads.mediation.sdk.core.BannerAd;
import ad.core.BannerAdConfig;

import androidx.annotation.NonNull;

import com.sjm.plugin.adsjmsdk.R;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class AdPlatformView implements PlatformView, MethodCallHandler {
  public final MethodChannel channel;
  public ViewGroup adContainer;
  public View splashView;
  public Activity activity;
  public BannerAd bannerAd;

  public AdPlatformView(Context context, Activity activity, BinaryMessenger messenger, int id, Map<String, Object> params) {

      // The channel name ends in the platform view id, so view 3 listens on
      // flutter_adsjm_plugin/ADView_3 and Dart must address each banner through its own id; params
      // is never read.
      channel = new MethodChannel(messenger, "flutter_adsjm_plugin/ADView_" + id);
      channel.setMethodCallHandler(this);
      this.activity = activity;
  }

  @Override
  public View getView() {
      // Flutter may ask for the view more than once, and returning the cached view keeps the same
      // container that a later load hands to the BannerAd.
      if (splashView != null) {
          return splashView;
      }
      // 初始化layout
      splashView= LayoutInflater.from(activity).inflate(R.layout.activity_splash, null, false);
      // 获取广告展示容器
      FrameLayout adContainer = splashView.findViewById(R.id.splash_container);
      // 设置广告容器
      // adContainer is set only here, so loadAd before the first getView hands a null container to
      // setAdContainer.
      this.adContainer=adContainer;
    Log.e("adsjmsdkPlugin", "onMethodCall:call.method111="+"getView");

    return splashView;
  }

  @Override
  public void dispose() {
    Log.e("adsjmsdkPlugin", "onMethodCall.dispose");
    // Only the Dart handler is detached here; bannerAd and the inflated view are left as they are.
    channel.setMethodCallHandler(null);
  }



  @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
      Log.e("adsjmsdkPlugin", "onMethodCall:call.method="+call.method);
      switch (call.method) {
          case "getPlatformVersion":
              result.success("Android " + android.os.Build.VERSION.RELEASE);
              break;
          // play and pause only answer null, and show below does the same, so none of them touches
          // the banner.
          case "play":
          case "pause":
              result.success(null);
              break;
          case "load":
              // call.argument yields null when Dart sent no "id", and that null goes straight on
              // to BannerAd as the placement id.
              String id = call.argument("id");
              Log.e("adsjmsdkPlugin", "onMethodCall: 告ID"+id);
              loadAd(id);
              // Success is returned at once. The load outcome follows on the banner event channel.
              result.success(null);

              break;
          case "show":
              result.success(null);

              break;
          default:
              result.notImplemented();
          break;
      }
  }
  public final void loadAd( String placementId){
      // Each load replaces bannerAd with a new BannerAd, and the previous one is not released
      // here.
      this.bannerAd = new BannerAd(
              activity ,
              placementId,new BannerAdConfig() {

          @Override
          public void onSjmAdLoaded() {
              send("onSjmAdLoaded", null);
          }

          @Override
          public void onSjmAdClosed() {
              send("onSjmAdClosed", null);
          }

          @Override
          public void onSjmAdError(AdError2 error) {
              send("onSjmAdError", error);

          }


          @Override
          public void onSjmAdShow() {
              send("onSjmAdShow", null);
          }

          @Override
          public void onSjmAdClicked() {
              send("onSjmAdClicked", null);
          }
      });
      this.bannerAd.setAdContainer(adContainer);
      // Container and timeout are both set on the new BannerAd before load starts the request.
      this.bannerAd.setTimeout(60);

      this.bannerAd.load();
  }

  /** Sends a banner event to Dart through the plug-in's bannerSink. */
  public final void send(String event, AdError2 error) {
      HashMap<String, Object> dataMap = new HashMap<>();
      // The id is always empty, and only error events add code and message, e.g. an error yields
      // the keys id, event, code and message.
      dataMap.put("id", "");
      dataMap.put("event", event);
      if (error != null) {
          dataMap.put("code", error.getCode());
          dataMap.put("message", error.getMessage());
      }
      // With no plugin attached or no Dart listener on the banner channel, the map is built and
      // then dropped.
      if (AdSdkPlugin.instance == null || AdSdkPlugin.instance.bannerSink == null) return;
      AdSdkPlugin.instance.bannerSink.success(dataMap);
  }
}
