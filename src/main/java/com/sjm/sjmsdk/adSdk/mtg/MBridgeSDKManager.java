package com.sjm.sjmsdk.adSdk.mtg;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

/**
 * Starts the Mintegral SDK and hands out its reward video handlers.
 */
public class MBridgeSDKManager {

    public interface InitCallback {
        void onInitFail(String message);

        void onInitSuccess(String message, String callId);
    }

    private static final MBridgeSDKManager INSTANCE = new MBridgeSDKManager();

    public static MBridgeSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK with the app id and key, plus any extra configuration values. The callback
     * is posted on the main thread when postOnMainThread is set, else called at once.
     */
    public void initSdk(Context context, String appKey, String appId, boolean postOnMainThread,
                        Map<String, String> extraConfig, final InitCallback callback) {
        Runnable result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = () -> callback.onInitFail("empty appId or appKey");
        } else {
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            Map<String, String> config = sdk.getMBConfigurationMap(appId, appKey);
            if (extraConfig != null) {
                config.putAll(extraConfig);
            }
            sdk.init(config, context);
            result = () -> callback.onInitSuccess("init success", appId);
        }
        if (postOnMainThread) {
            new Handler(Looper.getMainLooper()).post(result);
        } else {
            result.run();
        }
    }

    public MBRewardVideoHandler getRewardVideoHandler(Activity activity, String posId, String unitId) {
        return new MBRewardVideoHandler(activity, posId, unitId);
    }
}
