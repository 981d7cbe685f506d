// Stand-in for the Sigmob ad SDK (not served by Maven Central): the type a reward video is checked through for readiness.
package com.sigmob.sdk.base;

public interface m_2 {
    boolean isReady();
}
