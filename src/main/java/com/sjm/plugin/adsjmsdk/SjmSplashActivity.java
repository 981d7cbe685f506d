/*
 * The activity serves as its own SplashAdConfig, so the SplashAdWrapper built in onCreate calls
 * the callbacks below directly. Each callback passes its own name to send, which builds a map
 * holding the event and, for errors, the code and message, and then pushes it to the Dart sink.
 */
package com.sjm.plugin.adsjmsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import ad.core.AdError2;
import ad.core.SplashAdConfig;
import ad.wrapper.SplashAdWrapper;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

/**
 * Shows a splash for the placement it is started with (extras "posId" and "timeout") and sends its
 * events to Dart through eventSink_splash, which the plug-in's SplashStreamHandler sets. It
 * finishes when the splash ends.
 */
public class SjmSplashActivity extends Activity implements SplashAdConfig {
    public static EventChannel.EventSink eventSink_splash;
    public SplashAdWrapper splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A missing "timeout" extra falls back to 5; a missing "posId" extra gives null.
        splashAd = new SplashAdWrapper(this, this, getIntent().getStringExtra("posId"), getIntent().getIntExtra("timeout", 5));
        // Starts the splash in the layout's container straight away, with no separate load step.
        splashAd.showIn((ViewGroup) findViewById(R.id.splash_container));
    }

    public final void send(String event, AdError2 error) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id", "");
        dataMap.put("event", event);
        // Code and message are added only for errors, so other events carry just id and event.
        if (error != null) {
            dataMap.put("code", error.getCode());
            dataMap.put("message", error.getMessage());
        }
        // Events raised before the sink is set are dropped, not queued.
        if (eventSink_splash == null) return;
        eventSink_splash.success(dataMap);
    }

    @Override
    public void onSjmAdLoaded() {
        send("onSjmAdLoaded", null);
    }

    @Override
    public void onSjmAdShow() {
        send("onSjmAdShow", null);
    }

    @Override
    public void onSjmAdClicked() {
        send("onSjmAdClicked", null);
    }

    @Override
    public void onSjmAdDismissed() {
        send("onSjmAdDismissed", null);
        // Dismissal ends the activity, and so does an error below; the other events leave it open.
        finish();
    }

    @Override
    public void onSjmAdError(AdError2 error) {
        send("onSjmAdError", error);
        finish();
    }
}
