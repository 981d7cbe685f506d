/*
 * Stores the task sink when Dart listens, for RewardTaskListener to post to; onCancel leaves the
 * field set.
 */
package flutter.adsjm.plugin;

import android.os.Build;

import androidx.annotation.RequiresApi;

import io.flutter.plugin.common.EventChannel;

public class TaskStreamHandler implements EventChannel.StreamHandler{
    public final AdSdkPlugin plugin;

    public TaskStreamHandler(AdSdkPlugin plugin) {
        this.plugin = plugin;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.taskSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
