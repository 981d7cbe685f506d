// Stand-in for the Flutter embedding (not served by Maven Central): the messenger between the
// engine and the plug-in, here inside one process. The host (playing the engine and Dart) calls
// invokeMethod and listen; the plug-in's channels register their handlers here.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    /** Dart calls a method: routed to the handler registered for the channel, answered through result. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Dart listens on an event channel: its handler's onListen gets a sink that delivers to events until endOfStream. */
    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        streamHandlers.get(channel).onListen(arguments, new EventChannel.EventSink() {
            boolean ended;

            @Override
            public void success(Object event) {
                if (!ended) events.success(event);
            }

            @Override
            public void endOfStream() {
                if (!ended) events.endOfStream();
                ended = true;
            }
        });
    }
}
