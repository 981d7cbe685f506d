/*
 * Initializes the ad SDK from the JSON params held by the base class. init builds a TTAdConfig
 * through buildAdConfig, chooses which Context to pass to TTAdSdk.init, calls TTAdSdk.start, and
 * records the result in the static flag AdSdkState.initialized. buildAdConfig reads appId and
 * state_switch and attaches a TTCustomController whose privacy and device answers all come from
 * AdConfigProvider's device info. If params is null or appId is missing, buildAdConfig returns
 * null and init returns false without calling the SDK.
 */
package ad.bytedance;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.sjm.sjmsdk.adSdk.ttt.SjmTTContext;

import ad.mediation.adapter.AdSdkState;
import adsdk.mediation.core.base.SdkInitAdapterBase;
import adsdk.mediation.core.util.AdConfigProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsjSdkInitAdapter extends SdkInitAdapterBase {

	public CsjSdkInitAdapter(Context context, JSONObject configs) {
		super(context, configs);
	}

	/**初始化SDK*/
	@Override
	public boolean init() {
		// The config is built before the context check. Its personal-ads update therefore reaches
		// the SDK even when a null context then makes init return false.
		final TTAdConfig config = this.buildAdConfig();
		if(config == null) {
			return false;
		}
		if(getContext() == null) {
			return false;
		}
		try {
			String pkgString = "";
			// The test matches pkg anywhere in the serialized params, not only as a key. If
			// getString then finds no pkg key, it throws and the catch returns false.
			if(params.toString().contains("pkg")) {
				pkgString = params.getString("pkg");
				// The pkg value is stored on the SjmTTContext instance even when it is empty. Only
				// a non-empty value makes that object the context passed to init.
				SjmTTContext sjmTTContext = SjmTTContext.getInstance(getContext());
				sjmTTContext.packageName = pkgString;
				if(TextUtils.isEmpty(pkgString)) {
					TTAdSdk.init(this.getContext(), config);
				}else {
					TTAdSdk.init(sjmTTContext, config);
				}
			}else {
				TTAdSdk.init(this.getContext(), config);
			}
			TTAdSdk.start(new TTAdSdk.Callback() {
				@Override
				public void success() {
				}
				@Override
				public void fail(int code, String msg) {
					AdSdkState.initialized = false;
				}
			});
			// This is set once init and start return without throwing. It does not wait for the
			// success callback; a later fail callback clears it.
			AdSdkState.initialized = true;
		} catch (Exception e) {
			// An exception from reading pkg, from init or from start returns false before the flag
			// is set to true here.
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns null instead of throwing when the key is missing or params is null. Android's
	 * org.json returns a numeric value in its string form.
	 */
	public final String getConfigString(String key) {
		try {
			return this.params.getString(key);
		} catch (Exception e) {
			return null;
		}
	}
	
	
	public final TTAdConfig buildAdConfig() {
		if(params == null) {
			return null;
		}
		// Stays null if reading device info throws, and the null controller is then passed to the
		// builder as it is.
		TTCustomController customController = null;
		try {
			final AdConfigProvider.DeviceInfo deviceInfo = AdConfigProvider.getInstance().getDeviceInfo();
			customController = new TTCustomController() {
				@Override
				public boolean isCanUseWifiState() {
					return deviceInfo.isCanUseWifiState();
				}
				@Override
				public boolean isCanUseWriteExternal() {
					return deviceInfo.isCanUseWriteExternal();
				}
				@Override
				public boolean isCanUseAndroidId() {
					return deviceInfo.isCanUseAndroidId();
				}
				@Override
				public String getAndroidId() {
					return deviceInfo.getAndroidId();
				}
				@Override
				public boolean isCanUseLocation() {
					return deviceInfo.isCanUseLocation();
				}
				@Override
				public LocationProvider getTTLocation() {
					return new LocationProvider() {
						@Override
						public double getLatitude() {
							// Each coordinate falls back to 0 when the device info has no
							// location.
							if(deviceInfo.getLocation() != null) {
								return deviceInfo.getLocation().getLatitude();
							}else {
								return 0;
							}
						}
						@Override
						public double getLongitude() {
							if(deviceInfo.getLocation() != null) {
								return deviceInfo.getLocation().getLongitude();
							}else {
								return 0;
							}
						}
					};
				}
				@Override
				public boolean isCanUsePhoneState() {
					return deviceInfo.isCanUsePhoneState();
				}
				@Override
				public String getDevImei() {
					return deviceInfo.getImei();
				}
				@Override
				public String getDevOaid() {
					return deviceInfo.getOaid();
				}
				@Override
				public String getMacAddress() {
					return deviceInfo.getMacAddress();
				}
			};
		}catch (Throwable e) {
		}
		
		TTAdConfig.Builder builder = new TTAdConfig.Builder();
		
        // A missing appId aborts the build, and init turns that into a false result.
        String appId = getConfigString("appId");
        if(appId == null) {
        	return null;
        }
        builder.appId(appId);
        
        
        // Stays 0 when state_switch is absent or cannot be read as an int.
        int state_switch = 0;
        try {
			state_switch = this.params.getInt("state_switch");
		} catch (Throwable e) {
		}
        try {
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			obj.put("name", "personal_ads_type");
			// The switch is inverted. state_switch 1 sends personal_ads_type "0", and 0 or any
			// other value sends "1", so a missing key gives 0 and then "1".
			obj.put("value", state_switch == 1?"0":"1");
			array.put(obj);
			
            String content = array.toString();
            if(!TextUtils.isEmpty(content)) {
                // This runs inside buildAdConfig, which init calls before TTAdSdk.init.
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                        .data(content)
                        .build());
            }
            
			
		} catch (Throwable e) {
		}
        
        // Mediation and the controller are set on every config built here, even when the
        // controller is null.
        builder.useMediation(true);
        builder.customController(customController);
        
		return builder.build();
	}
}
