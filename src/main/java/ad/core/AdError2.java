/*
 * Carries an error code and message. The two-argument constructor passes the message through
 * MessageFormatter, while the empty constructor leaves code 0 and message null.
 */
package ad.core;

import ads.mediation.sdk.util.MessageFormatter;

public class AdError2 {
    public String message;
    public int code;

    public AdError2() {
    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
        this.message = new MessageFormatter().format(this.message);
    }


    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }
}
