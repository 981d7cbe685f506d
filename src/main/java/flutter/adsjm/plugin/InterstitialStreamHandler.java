/*
 * Stores the interstitial sink when Dart listens, for InterstitialListener to post to; onCancel
 * leaves the field set.
 */
package flutter.adsjm.plugin;

import android.os.Build;

import androidx.annotation.RequiresApi;

import io.flutter.plugin.common.EventChannel;

public class InterstitialStreamHandler implements EventChannel.StreamHandler{
    public final AdSdkPlugin plugin;

    public InterstitialStreamHandler(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.interstitialSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
