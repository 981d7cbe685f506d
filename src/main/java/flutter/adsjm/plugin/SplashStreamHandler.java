/*
 * Stores the splash sink on the plugin and also in SjmSplashActivity's static field, which is
 * where splash events are sent from; onCancel changes neither.
 */
package flutter.adsjm.plugin;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.sjm.plugin.adsjmsdk.SjmSplashActivity;

import io.flutter.plugin.common.EventChannel;

public class SplashStreamHandler implements EventChannel.StreamHandler{
    public final AdSdkPlugin plugin;

    public SplashStreamHandler(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.splashSink = events;
        SjmSplashActivity.eventSink_splash = events;

    }

    @Override
    public void onCancel(Object arguments) {
    }
}
