// Stand-in for the Klevin ad SDK (not served by Maven Central): the price text of a bid result.
// The stand-in does not encrypt it.
package com.tencent.klevin.utils;

public class BidPriceUtils {
    public static String encodePrice(int price, String requestId) {
        return price + ":" + requestId;
    }
}
