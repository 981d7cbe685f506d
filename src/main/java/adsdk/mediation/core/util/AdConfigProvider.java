/*
 * A lazily created singleton that holds one context, from which DeviceInfo objects answer
 * permission checks and read device identifiers. setContext has to run before getDeviceInfo for
 * the answers to be useful. With no context, every granted check is false, getAndroidId and
 * getLocation give null, and getInstalledPackages gives an empty list. Each getDeviceInfo call
 * wraps the context that is current at that moment, so a later setContext does not change
 * DeviceInfo objects already handed out.
 */
package adsdk.mediation.core.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * What the ad SDKs may read about the device, taken from the device where Android gives it. The
 * context comes from the SDK start-up adapters.
 */
public class AdConfigProvider {
    /**
     * The synchronized null check in getInstance makes concurrent first calls share a single
     * object.
     */
    public static AdConfigProvider instance;
    public Context context;

    public static synchronized AdConfigProvider getInstance() {
        if (instance == null) {
            instance = new AdConfigProvider();
        }
        return instance;
    }

    public void setContext(Context context) {
        if (context != null) {
            // Stores the application context when there is one, so the provider does not hold on
            // to an activity. A null argument leaves the stored context as it was.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(context);
    }

    public static class DeviceInfo {
        public final Context context;

        public DeviceInfo(Context context) {
            this.context = context;
        }

        public boolean granted(String permission) {
            // False when there is no context; otherwise true only when the runtime check reports
            // PERMISSION_GRANTED.
            return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        public boolean isCanUseWifiState() {
            return granted(Manifest.permission.ACCESS_WIFI_STATE);
        }

        public boolean isCanUseWriteExternal() {
            return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        public boolean isCanUseAndroidId() {
            // Reading the Android ID needs no permission, so having a context is the only
            // requirement.
            return context != null;
        }

        public boolean isCanUseLocation() {
            // Either coarse or fine location permission is enough.
            return granted(Manifest.permission.ACCESS_COARSE_LOCATION) || granted(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        public boolean isCanUsePhoneState() {
            return granted(Manifest.permission.READ_PHONE_STATE);
        }

        public String getAndroidId() {
            return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        /** Android does not give the IMEI to apps. */
        public String getImei() {
            return null;
        }

        /** The OAID comes from a vendor service, not from Android. */
        public String getOaid() {
            return null;
        }

        /** Android does not give the MAC address to apps. */
        public String getMacAddress() {
            return null;
        }

        @SuppressLint("MissingPermission")
        public Location getLocation() {
            // Checking here means getLastKnownLocation never runs without a location permission,
            // and it also covers a null context, because isCanUseLocation is false in that case.
            if (!isCanUseLocation()) {
                return null;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Reads only the network provider's cached fix and does not request a new one, so the
            // result is null when the device has none.
            return manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        public boolean canReadLocation() {
            return isCanUseLocation();
        }

        public boolean canUsePhoneState() {
            return isCanUsePhoneState();
        }

        public boolean canUseStoragePermission() {
            return isCanUseWriteExternal();
        }

        public boolean canUseNetworkState() {
            return granted(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        public boolean canUseMacAddress() {
            // Fixed at false, in line with getMacAddress returning null.
            return false;
        }

        public boolean canUseOaid() {
            // Fixed at false, in line with getOaid returning null.
            return false;
        }

        public String[] getImeis() {
            return null;
        }

        public boolean canReadInstalledPackages() {
            return granted(Manifest.permission.QUERY_ALL_PACKAGES);
        }

        public List<String> getInstalledPackages() {
            List<String> names = new ArrayList<>();
            // Without the permission the loop is skipped, so callers get an empty list rather than
            // null.
            if (canReadInstalledPackages()) {
                // Flag 0 asks for the basic package entries only; just the package names are kept.
                for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                    names.add(info.packageName);
                }
            }
            return names;
        }
    }
}
