/*
 * Starts KsAdSDK through three entry points that all build the same SdkConfig. Each config carries
 * the app id, turns notification and debug on, and has a custom controller that forwards every
 * privacy query to AdConfigProvider's device info. init and initSdkFromConfig read appId and
 * state_switch from config and set personal recommendation. They may also record a package name
 * from "pkg", then call KsAdSDK.init followed by KsAdSDK.start. initSdkWithAppId takes the app id
 * directly and skips the state_switch and pkg steps. Each returns true only after start has been
 * called.
 */
package ad.splash;

import android.content.Context;
import android.location.Location;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.sjm.sjmsdk.adSdk.ks.SjmKsContext;

import adsdk.mediation.core.base.SdkInitAdapterBase;
import adsdk.mediation.core.util.AdConfigProvider;
import adsdk.mediation.core.util.AdConfigProvider.DeviceInfo;

import java.util.List;

import org.json.JSONObject;

public class KuaishouSdkInitAdapter extends SdkInitAdapterBase {

    public static final String TAG = KuaishouSdkInitAdapter.class.getSimpleName();

    public KuaishouSdkInitAdapter(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
    }

    @Override
    public boolean init() {
        // Without config or context nothing is initialised and false comes back.
        if (config == null || getContext() == null) return false;
        try {
            // getString throws on a missing appId, and the outer catch turns that into false
            // before any SDK call is made.
            String appId = config.getString("appId");
            int stateSwitch = 0;
            // A missing or non-integer state_switch is caught and leaves the value at 0.
            try {
                stateSwitch = config.getInt("state_switch");
            } catch (Throwable e) {
            }
            // Only state_switch 1 turns personal recommendation off; 0, 2 or a missing key leave
            // it on.
            KsAdSDK.setPersonalRecommend(stateSwitch != 1);
            // showNotification and debug are set to true on every init path in this class.
            final SdkConfig.Builder builder = new SdkConfig.Builder().appId(appId).showNotification(true).debug(true);
            try {
                // If the device info can't be fetched, the catch skips the controller and the
                // builder goes on without one.
                DeviceInfo deviceInfo = AdConfigProvider.getInstance().getDeviceInfo();
                // The controller holds deviceInfo and passes each query to it when the SDK calls;
                // it stores no answers of its own.
                builder.customController(new KsCustomController() {

                    @Override
                    public boolean canReadLocation() {
                        return deviceInfo.canReadLocation();
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return deviceInfo.canUseMacAddress();
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return deviceInfo.canUseNetworkState();
                    }

                    @Override
                    public Location getLocation() {
                        return deviceInfo.getLocation();
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return deviceInfo.canUsePhoneState();
                    }

                    @Override
                    public String getImei() {
                        return deviceInfo.getImei();
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        return deviceInfo.canUseStoragePermission();
                    }

                    @Override
                    public String getMacAddress() {
                        return deviceInfo.getMacAddress();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return deviceInfo.canReadInstalledPackages();
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        return deviceInfo.getInstalledPackages();
                    }


                    @Override
                    public boolean canUseOaid() {
                        return deviceInfo.canUseOaid();
                    }


                    @Override
                    public String getOaid() {
                        return deviceInfo.getOaid();
                    }


                    @Override
                    public String getAndroidId() {
                        return deviceInfo.getAndroidId();
                    }


                    @Override
                    public String[] getImeis() {
                        return deviceInfo.getImeis();
                    }

                });
            } catch (Throwable e) {
            }

            // Only the "pkg" key itself sets the package name; without it the SDK starts as is.
            if (config.has("pkg")) {
                String pkgStr = config.getString("pkg");
                // The package name is stored on the object SjmKsContext.getInstance returns for
                // this context, before KsInitHelper.setup and KsAdSDK.init run.
                SjmKsContext.getInstance(getContext()).packageName = pkgStr;
                KsInitHelper.setup(getContext(), "", "");
                if (appId != null) {
                    // On every path here KsAdSDK.init is called before KsAdSDK.start, and success
                    // is reported only after both have run.
                    KsAdSDK.init(getContext(),  builder.build());
                    KsAdSDK.start();
                    return true;
                }
            } else {
                if (appId != null) {
                    KsAdSDK.init(getContext(),  builder.build());
                    KsAdSDK.start();
                    return true;
                }
            }
        } catch (Throwable e) {
        }
        // Reached when a step threw or appId was null.
        return false;
    }

    /**
     * Initialises with an app id given by the caller, so it needs no config, sets no personal
     * recommendation and reads no pkg. A null appid never reaches KsAdSDK.init.
     */
    public boolean initSdkWithAppId(String appid) {
        if (getContext() == null) return false;
        // Only Exception is caught here, unlike init, so an Error thrown during setup propagates
        // to the caller.
        try {
            final SdkConfig.Builder builder = new SdkConfig.Builder().appId(appid).showNotification(true).debug(true);
            try {
                DeviceInfo deviceInfo = AdConfigProvider.getInstance().getDeviceInfo();
                // Same forwarding controller as in init.
                builder.customController(new KsCustomController() {

                    @Override
                    public boolean canReadLocation() {
                        return deviceInfo.canReadLocation();
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return deviceInfo.canUseMacAddress();
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return deviceInfo.canUseNetworkState();
                    }

                    @Override
                    public Location getLocation() {
                        return deviceInfo.getLocation();
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return deviceInfo.canUsePhoneState();
                    }

                    @Override
                    public String getImei() {
                        return deviceInfo.getImei();
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        return deviceInfo.canUseStoragePermission();
                    }

                    @Override
                    public String getMacAddress() {
                        return deviceInfo.getMacAddress();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return deviceInfo.canReadInstalledPackages();
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        return deviceInfo.getInstalledPackages();
                    }


                    @Override
                    public boolean canUseOaid() {
                        return deviceInfo.canUseOaid();
                    }


                    @Override
                    public String getOaid() {
                        return deviceInfo.getOaid();
                    }


                    @Override
                    public String getAndroidId() {
                        return deviceInfo.getAndroidId();
                    }


                    @Override
                    public String[] getImeis() {
                        return deviceInfo.getImeis();
                    }

                });
            } catch (Throwable e) {
            }
            if (appid != null) {
                KsAdSDK.init(getContext(),  builder.build());
                KsAdSDK.start();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same steps as init, except that init runs whether or not "pkg" is present and only
     * Exception is caught.
     */
    public boolean initSdkFromConfig() {

        if (config == null || getContext() == null) return false;
        try {

            // A missing appId throws here, and the Exception handler at the end turns that into
            // false.
            String appId = config.getString("appId");
            int stateSwitch = 0;
            try {
                stateSwitch = config.getInt("state_switch");
            } catch (Throwable e) {
            }
            // Same rule as init: only state_switch 1 disables personal recommendation.
            KsAdSDK.setPersonalRecommend(stateSwitch != 1);
            final SdkConfig.Builder builder = new SdkConfig.Builder().appId(appId).showNotification(true).debug(true);
            try {
                DeviceInfo deviceInfo = AdConfigProvider.getInstance().getDeviceInfo();
                // Same forwarding controller as in init.
                builder.customController(new KsCustomController() {

                    @Override
                    public boolean canReadLocation() {
                        return deviceInfo.canReadLocation();
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return deviceInfo.canUseMacAddress();
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return deviceInfo.canUseNetworkState();
                    }

                    @Override
                    public Location getLocation() {
                        return deviceInfo.getLocation();
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return deviceInfo.canUsePhoneState();
                    }

                    @Override
                    public String getImei() {
                        return deviceInfo.getImei();
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        return deviceInfo.canUseStoragePermission();
                    }

                    @Override
                    public String getMacAddress() {
                        return deviceInfo.getMacAddress();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return deviceInfo.canReadInstalledPackages();
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        return deviceInfo.getInstalledPackages();
                    }


                    @Override
                    public boolean canUseOaid() {
                        return deviceInfo.canUseOaid();
                    }


                    @Override
                    public String getOaid() {
                        return deviceInfo.getOaid();
                    }


                    @Override
                    public String getAndroidId() {
                        return deviceInfo.getAndroidId();
                    }


                    @Override
                    public String[] getImeis() {
                        return deviceInfo.getImeis();
                    }

                });
            } catch (Throwable e) {
            }

            // Same "pkg" key check as init.
            if (config.has("pkg")) {
                String pkgStr = config.getString("pkg");
                SjmKsContext.getInstance(getContext()).packageName = pkgStr;
                // Here setup is followed by the shared init and start steps below rather than by
                // its own copy of them.
                KsInitHelper.setup(getContext(), "", "");
            }
            // Runs whether or not pkg was present, so a config without pkg still starts the SDK.
            if (appId != null) {
                KsAdSDK.init(getContext(),  builder.build());
                KsAdSDK.start();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
