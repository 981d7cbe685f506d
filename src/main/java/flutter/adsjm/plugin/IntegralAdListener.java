/*
 * Relays integral ad callbacks to the integral event channel as maps holding an event name and an
 * id. Only the user behaviour and trade id callbacks fill id, using the SDK string. Every other
 * event sends an empty id and drops its arguments, such as the int counts and the
 * IntegralAdConfig. onGameExit is the only callback that ends the stream.
 */
package flutter.adsjm.plugin;

import ads.mediation.sdk.IntegralAdConfig;
import ads.mediation.sdk.IntegralAdListenerConfig;

import java.util.HashMap;

public class IntegralAdListener implements IntegralAdListenerConfig {
    public final AdSdkPlugin plugin;

    public IntegralAdListener(AdSdkPlugin plugin) {
        this.plugin = plugin;

    }

    @Override
    public void onSjmAdLoaded(String s) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onSjmAdLoaded");
        dataMap.put("id","");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }
    @Override
    public void onSjmAdClick() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdClick");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }

    @Override
    public void onSjmUserBehavior(String s) {
        HashMap<String, Object> dataMap = new HashMap<>();
        // The behaviour string rides in the id key, e.g. onSjmUserBehavior("abc") sends id abc
        // with event onSjmUserBehavior.
        dataMap.put("id",s);
        dataMap.put("event","onSjmUserBehavior");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }


    @Override
    public void onSjmAdTradeId(String tradeId) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id",tradeId);

        dataMap.put("event","onSjmAdTradeId");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }

    @Override
    public void onSjmAdReward(String s) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdReward");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }
    @Override
    public void onSjmAdRewardFinish(IntegralAdConfig adConfig, int i) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdRewardFinish");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }
    @Override
    public void onIntegralNotEnough(IntegralAdConfig adConfig, int i) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("event","onIntegralNotEnough");
        dataMap.put("id","");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }
    @Override
    public void onGameExit(IntegralAdConfig adConfig) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onGameExit");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
        // After game exit the stream closes, and further integral events reach Dart only once it
        // listens again.
        plugin.integralSink.endOfStream();
    }

    @Override
    public void onFinishTasks(IntegralAdConfig adConfig, int i) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onFinishTasks");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }
    @Override
    public void onIntegralExpend(IntegralAdConfig adConfig, int i) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onIntegralExpend");
        if (plugin.integralSink==null) return;
        plugin.integralSink.success(dataMap);
    }


}
