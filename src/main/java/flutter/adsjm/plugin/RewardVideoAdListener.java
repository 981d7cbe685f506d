/*
 * Relays reward video callbacks from the AdLoader in plugin.rewardVideoAd to the reward video
 * event channel. Loaded, both error callbacks and closed clear rewardVideoLoading, so f accepts
 * the next request. Closed also releases the loader, and closed and the errors end the stream.
 * Trade id and reward events put the trade id under id and the message under key.
 */
package flutter.adsjm.plugin;

import android.util.Log;
import android.widget.Toast;

import ad.core.AdError2;
import ad.core.RewardAdConfig;

import java.util.HashMap;

public class RewardVideoAdListener implements RewardAdConfig {
    public final AdSdkPlugin plugin;
    public RewardVideoAdListener(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSjmAdLoaded(String placementId) {
        Log.e("adsjmsdkPlugin","onSjmAdLoaded");
        plugin.rewardVideoLoading = false;
        AdSdkPlugin.a(plugin);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id",placementId);
        // The ecpm key carries the loader's getStatus(), here and in the reward and show events.
        dataMap.put("ecpm",plugin.rewardVideoAd.getStatus());
        dataMap.put("event","onSjmAdLoaded");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
    }

    @Override
    public void onSjmAdClicked() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdClicked");
        dataMap.put("id","");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
    }

    @Override
    public void onSjmAdVideoComplete() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdVideoComplete");
        dataMap.put("id","");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);

    }

    @Override
    public void onSjmAdVideoCached() {

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdVideoCached");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
    }
    @Override
    public void onSjmAdClosed() {
        plugin.rewardVideoLoading = false;
        // The handle shows the video once loaded, so it is released only when the video has closed.
        plugin.rewardVideoAd.release();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdClosed");
        dataMap.put("id","");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
        plugin.rewardVideoSink.endOfStream();
    }

    @Override
    public void onSjmAdLoadError(AdError2 adError) {
        // Load errors and general errors send the same onSjmAdError event, so Dart cannot tell
        // them apart; only onSjmAdError below also toasts.
        plugin.rewardVideoLoading = false;
        AdSdkPlugin.a(plugin);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdError");
        dataMap.put("code",adError.getCode());
        dataMap.put("message",adError.getMessage());
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
        plugin.rewardVideoSink.endOfStream();
    }

    /**
     * 返回交易 ID
     */
    @Override
    public void onSjmAdTradeId(String tradeId, String message, boolean isCache) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id",tradeId);
        dataMap.put("key",message);

        dataMap.put("event","onSjmAdTradeId");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
    }

    @Override
    public void onSjmAdReward(String tradeId, String message) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id",tradeId);
        dataMap.put("key",message);
        dataMap.put("ecpm",plugin.rewardVideoAd.getStatus());
        dataMap.put("event","onSjmAdReward");
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
    }
    @Override
    public void onSjmAdExposed() {
    }
    @Override
    public void onSjmAdError(AdError2 error) {
        plugin.rewardVideoLoading = false;
        AdSdkPlugin.a(plugin);
        // The toast uses the activity from b, as in the express listener.
        Toast.makeText(AdSdkPlugin.b(plugin), error.getMessage(), Toast.LENGTH_SHORT).show();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdError");
        dataMap.put("code",error.getCode());
        dataMap.put("message",error.getMessage());
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
        plugin.rewardVideoSink.endOfStream();
    }

    @Override
    public void onSjmAdShow() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdShow");
        dataMap.put("id","");
        dataMap.put("ecpm",plugin.rewardVideoAd.getStatus());
        if (plugin.rewardVideoSink==null) return;
        plugin.rewardVideoSink.success(dataMap);
    }
}
