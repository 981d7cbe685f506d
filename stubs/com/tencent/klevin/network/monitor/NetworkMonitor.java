// Stand-in for the Klevin ad SDK (not served by Maven Central): the network state. The stand-in
// needs no network, so it is always available.
package com.tencent.klevin.network.monitor;

public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        return true;
    }
}
