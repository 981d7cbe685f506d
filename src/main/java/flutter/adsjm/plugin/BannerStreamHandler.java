/*
 * Stores the banner sink on the plugin when Dart listens, so AdPlatformView.send can deliver
 * banner events; cancelling leaves the stored sink in place.
 */
package flutter.adsjm.plugin;

import android.os.Build;

import androidx.annotation.RequiresApi;

import io.flutter.plugin.common.EventChannel;

public class BannerStreamHandler implements EventChannel.StreamHandler{
    public final AdSdkPlugin plugin;

    public BannerStreamHandler(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.bannerSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
