/*
 * Relays voice reward task callbacks to the task event channel and shows plugin.taskAd once it has
 * loaded. The success event forwards reward, stepNum and isMultipleReward unchanged. Only an error
 * ends the stream; close sends its event but leaves the stream open.
 */
package flutter.adsjm.plugin;

import ad.core.AdError2;
import ads.mediation.sdk.core.RewardTaskListenerConfig;

import java.util.HashMap;

public class RewardTaskListener implements RewardTaskListenerConfig {
    public final AdSdkPlugin plugin;
    public RewardTaskListener(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }


    @Override
    public void onSjmAdLoad() {

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdLoad");
        // show() comes before the sink check, so the loaded task ad shows even with no subscriber.
        plugin.taskAd.show();
        if (plugin.taskSink==null) return;
        plugin.taskSink.success(dataMap);


    }

    @Override
    public void onSjmAdShow() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdShow");
        if (plugin.taskSink==null) return;
        plugin.taskSink.success(dataMap);
    }

    @Override
    public void onSjmAdSuccess(int reward, int stepNum, boolean isMultipleReward) {

        // SDK values pass through as is, e.g. reward 10, stepNum 2 and false arrive as reward,
        // stepNum and isMultipleReward.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("reward",reward);
        dataMap.put("stepNum",stepNum);
        dataMap.put("isMultipleReward",isMultipleReward);
        dataMap.put("event","onSjmAdSuccess");
        if (plugin.taskSink==null) return;
        plugin.taskSink.success(dataMap);
    }

    @Override
    public void onSjmAdClose() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdClose");
        if (plugin.taskSink==null) return;
        plugin.taskSink.success(dataMap);
    }
    @Override
    public float getRate(int currStep,int maxStep) {
        return 0.05f;
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        AdSdkPlugin.a(plugin);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id","");
        dataMap.put("event","onSjmAdError");
        dataMap.put("code",error.getCode());
        dataMap.put("message",error.getMessage());
        if (plugin.taskSink==null) return;
        plugin.taskSink.success(dataMap);
        // Error is the only callback here that closes the task stream.
        plugin.taskSink.endOfStream();
    }

}
