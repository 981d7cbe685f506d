// Stand-in for the GDT ad SDK (not served by Maven Central): an ad that takes bidding results.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendWinNotification(Map<String, Object> data);

    void sendLossNotification(Map<String, Object> data);
}
