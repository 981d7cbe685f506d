/*
 * Stores the express sink when Dart listens on the express channel, where ExpressAdListener posts
 * full-screen video events; cancelling leaves the stored sink untouched.
 */
package flutter.adsjm.plugin;

import android.os.Build;

import androidx.annotation.RequiresApi;

import io.flutter.plugin.common.EventChannel;

public class FeedStreamHandler implements EventChannel.StreamHandler{
    public final AdSdkPlugin plugin;

    public FeedStreamHandler(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.expressSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
