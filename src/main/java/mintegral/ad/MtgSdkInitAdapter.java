/*
 * Starts the MBridge SDK from the adapter's JSON config, using appId, appKey and state_switch. It
 * first initialises MBridgeSDK directly and sets do-not-track from state_switch; any failure in
 * that step is swallowed. It then starts MBridgeSDKManager's init, whose callbacks only log.
 * init() returns true once the manager init has been started, and false when the config or context
 * is missing or reading a key throws.
 */
package mintegral.ad;

import android.content.Context;
import android.util.Log;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.sjm.sjmsdk.adSdk.mtg.MBridgeSDKManager;

import adsdk.mediation.core.base.SdkInitAdapterBase;

import org.json.JSONObject;

import java.util.Map;

public class MtgSdkInitAdapter extends SdkInitAdapterBase {

    public MtgSdkInitAdapter(Context context, JSONObject adObject) {
        super(context, adObject);
    }

    @Override
    public boolean init() {
        if (config != null && getContext() != null) {
            try {
                // org.json's getString throws when a key is missing, and the outer catch then
                // makes init return false.
                String appId = config.getString("appId");
                String appKey = config.getString("appKey");
                try {
                    // A missing or non-integer state_switch throws inside the inner try, which
                    // skips the direct SDK init but still lets the manager init below run.
                    int stateSwitch = config.getInt("state_switch");
                    MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                    Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);
                    sdk.init(map, getContext());
                    // A state_switch of 1 turns do-not-track on; any other value turns it off.
                    sdk.setDoNotTrackStatus(stateSwitch == 1);
                } catch (Throwable x) {

                }
                if (appId != null) {
                    MBridgeSDKManager.getInstance().initSdk(getContext(), appKey, appId, true, null, new MBridgeSDKManager.InitCallback() {
                        @Override
                        public void onInitFail(String message) {
                            Log.e("SDKInitStatus", "onInitFail");
                        }

                        @Override
                        public void onInitSuccess(String message, String callId) {
                            Log.e("SDKInitStatus", "onInitSuccess");
                        }
                    });
                    // true means only that the manager init was started; its outcome is only
                    // logged.
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

}
