// Stand-in for the Klevin ad SDK (not served by Maven Central): what a load got for one ad. It
// answers from what the load set, and keeps the bid results it is sent.
package com.tencent.klevin.ads.bean;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {
    public static final int ECPM = 800;
    public static final String NURL = "klevin-win-notice";
    public static final String REQUEST_ID = "klevin-request-1";
    public static final long EXPIRY_MS = 30 * 60 * 1000;

    public final String template;
    public int ecpm = ECPM;
    public long expireTime = System.currentTimeMillis() + EXPIRY_MS;
    public boolean present;
    public int winPrice;
    /** Bid results sent, by their type (9 win, 10 loss). */
    public final Map<Integer, HashMap<String, Object>> bidResults = new HashMap<>();

    public AdInfo(String template) {
        this.template = template;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getNurl() {
        return NURL;
    }

    public String getRequestId() {
        return REQUEST_ID;
    }

    public String getTemplate() {
        return template;
    }

    public void setWinPrice(int winPrice) {
        this.winPrice = winPrice;
    }

    public synchronized void sendBidResult(int type, HashMap<String, Object> args) {
        bidResults.put(type, args);
    }

    public boolean isExpire() {
        return System.currentTimeMillis() > expireTime;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent() {
        present = true;
    }
}
