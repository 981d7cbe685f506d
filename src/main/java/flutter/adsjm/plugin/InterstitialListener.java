/*
 * Relays interstitial callbacks to the interstitial event channel and shows the ad itself as soon
 * as it loads. It reads plugin.interstitialAd at callback time, not the ad it was created for.
 * Error and close end the Dart stream after their event, and unlike the express listener there is
 * no loading flag to clear.
 */
package flutter.adsjm.plugin;

import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import java.util.HashMap;

public class InterstitialListener implements AdInterstitialListener {
    public final AdSdkPlugin plugin;
    public InterstitialListener(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }
    /**
     * 插屏广告加载完成
     */
    @Override
    public void onSjmAdLoaded() {
        AdSdkPlugin.a(plugin);
        // show runs before the sink check, so the ad appears even when Dart is not listening.
        plugin.interstitialAd.show();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        // The ecpm comes from the same ad object that was just shown.
        dataMap.put("ecpm",plugin.interstitialAd.getEcpm());
        dataMap.put("event","onSjmAdLoaded");
        if (plugin.interstitialSink==null) return;
        plugin.interstitialSink.success(dataMap);
    }

    @Override
    public void onSjmAdShow() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdShow");
        if (plugin.interstitialSink==null) return;
        plugin.interstitialSink.success(dataMap);
    }

    /**
     * 广告发生错误
     *
     * @param error 错误码
     */
    @Override
    public void onSjmAdError(AdError2 error) {
        AdSdkPlugin.a(plugin);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdError");
        dataMap.put("code",error.getCode());
        dataMap.put("message",error.getMessage());
        if (plugin.interstitialSink==null) return;
        plugin.interstitialSink.success(dataMap);
        // Error closes the stream just as close does, so Dart must listen again to receive the
        // next interstitial's events.
        plugin.interstitialSink.endOfStream();
    }

    @Override
    public void onSjmAdClicked() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdClicked");
        if (plugin.interstitialSink==null) return;
        plugin.interstitialSink.success(dataMap);
    }

    @Override
    public void onSjmAdClosed() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdClosed");
        if (plugin.interstitialSink==null) return;
        plugin.interstitialSink.success(dataMap);
        plugin.interstitialSink.endOfStream();
    }
}
