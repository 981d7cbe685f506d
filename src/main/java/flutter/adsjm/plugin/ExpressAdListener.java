/*
 * Turns full-screen video callbacks into maps on the express event channel. Load, error and close
 * clear expressLoading so that d accepts the next request. Loaded also shows plugin.expressAd,
 * while error and close end the stream after sending. Every event carries an empty id, and loaded
 * and show add the ad's ecpm.
 */
package flutter.adsjm.plugin;

import android.util.Log;
import android.widget.Toast;

import ad.core.AdError2;
import ad.core.InterstitialAdConfig;

import java.util.HashMap;

public class ExpressAdListener implements InterstitialAdConfig {
    public final AdSdkPlugin plugin;

    public ExpressAdListener(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSjmAdClosed() {
        // The flag is cleared before the sink check, so it is reset even when no Dart listener
        // exists.
        plugin.expressLoading = false;
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdClosed");
        dataMap.put("id","");
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);
        // endOfStream closes the Dart stream; Flutter ignores later success calls on this sink
        // until Dart listens again and onListen stores a fresh one.
        plugin.expressSink.endOfStream();
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        plugin.expressLoading = false;
        AdSdkPlugin.a(plugin);
        // Besides the event, the error message is toasted on the activity returned by b.
        Toast.makeText(AdSdkPlugin.b(plugin), error.getMessage(), Toast.LENGTH_SHORT).show();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdError");
        dataMap.put("code",error.getCode());
        dataMap.put("message",error.getMessage());
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);
        plugin.expressSink.endOfStream();
    }
    @Override
    public void onSjmAdVideoComplete() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdVideoComplete");
        dataMap.put("id","");
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);

    }

    @Override
    public void onSjmAdVideoCached() {

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdVideoCached");
        dataMap.put("id","");
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);
    }

    @Override
    public void onSjmAdClicked() {

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdClicked");
        dataMap.put("id","");
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);
    }
    @Override
    public void onSjmAdLoaded() {
        Log.e("adsjmsdkPlugin","onSjmAdLoaded");
        plugin.expressLoading = false;
        AdSdkPlugin.a(plugin);
        // The ad is shown before Dart hears of the load, so it appears with or without a listener.
        plugin.expressAd.show();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdLoaded");
        dataMap.put("ecpm",plugin.expressAd.getEcpm());
        dataMap.put("id","");
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);
    }

    @Override
    public void onSjmAdShow() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdShow");
        dataMap.put("ecpm",plugin.expressAd.getEcpm());
        dataMap.put("id","");
        if (plugin.expressSink==null) return;
        plugin.expressSink.success(dataMap);
    }
}
